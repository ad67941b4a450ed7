package com.velmebex.express.web;

import ca.ActionCallback;

public final class NoOpActionCallback implements ActionCallback {

    @Override
    public final void onAction() {
        int state = WebClient.INITIAL_STATE;
    }
}

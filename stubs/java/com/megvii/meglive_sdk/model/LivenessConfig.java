// Stand-in for the MegLive SDK's liveness config (not served): which detection the server asks for (1 still, 2 action, 3 colourful).
package com.megvii.meglive_sdk.model;

public class LivenessConfig {
    public int livenessType;
}

/*
 * Shows a full-width list of suggested addresses and reports the user's choice through an
 * AddressRecommendListener. The constructor fills the title and cancel text, binds the list to an
 * InfoItemAdapter, wires the row and cancel handlers, and then shows itself, so constructing the
 * dialog is enough to display it. Each row click reports its position, and whether it counts as a
 * confirmation, before the dialog closes.
 */
package com.velmebex.express.address.addressdialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.common.adapter.BaseAdapter;
import com.velmebex.express.R;
import com.velmebex.express.address.adapter.InfoItemAdapter;
import com.velmebex.utils.ViewClickUtils;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

public final class AddressRecommendDialog extends Dialog {
    /**
     * Receives exactly one callback from each row click or cancel tap handled here.
     */
    public final AddressRecommendListener listener;

    /**
     * Theme id 0 selects the default dialog theme for this context.
     */
    public AddressRecommendDialog(SupportActivity cxt, ArrayList list, AddressRecommendListener listener) {
        super(cxt, 0);
        this.setContentView(R.layout.dialog_addressrecommend_layout);
        this.listener = listener;
        ((TextView) findViewById(R.id.tv_dal_title)).setText(cxt.getResources().getString(R.string.addressRecommend));
        ((TextView) findViewById(R.id.tv_dal_cancel))
                .setText(cxt.getResources().getString(R.string.not_use_addressRecommend));
        ((RecyclerView) findViewById(R.id.rl_dal_items)).setLayoutManager(new LinearLayoutManager(cxt));
        // Looks up the same RecyclerView that was just given its layout manager.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rl_dal_items);
        BaseAdapter adapter = new InfoItemAdapter(R.layout.item_addressrecommend_layout, 0);
        adapter.updateData(list);
        // Row clicks are handled with this dialog and the same list the adapter displays: the last
        // row (the user's own address) reports no confirmation.
        adapter.setOnItemClickListener((item, position) -> {
            // With three rows, positions 0 and 1 report true and position 2 reports false; an
            // empty list shows no rows, so no click can arrive.
            listener.onItemSelected(position, position != list.size() - 1);
            // The listener runs before dismiss, so it sees the dialog still attached.
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        // Cancel reports as declining, with position 0.
        ViewClickUtils.bindClick(findViewById(R.id.tv_dal_cancel), view -> {
            listener.onItemSelected(0, false);
            dismiss();
        });
        // Display starts here, inside construction, through the overridden show below.
        this.show();
    }

    @Override
    public final void show() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dialog fills the screen width and its height fits the content.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }

        // Back presses and outside touches cannot close the dialog, so in this class only the row
        // and cancel handlers call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.show();
    }
}

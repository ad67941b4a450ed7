// Replacement for lzy ImagePicker's ImagePreviewDelActivity: pages through the passed images under a bar with back, count and delete.
package com.lzy.imagepicker.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.adapter.ImagePageAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.velmebex.express.R;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends AppCompatActivity implements View.OnClickListener {
    protected ArrayList<ImageItem> mImageItems;
    protected int mCurrentPosition;
    protected ImagePageAdapter mAdapter;
    protected TextView mTitleCount;
    protected View topBar;
    protected ViewPager mViewPager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        Object items = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        mImageItems = items instanceof ArrayList ? (ArrayList<ImageItem>) items : new ArrayList<>();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(this);
        mViewPager.setId(R.id.libs_imagepicker_pager);
        root.addView(mViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xCC000000);
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView back = new ImageView(this);
        back.setId(R.id.btn_back);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(this);
        bar.addView(back, barHeight, barHeight);
        mTitleCount = new TextView(this);
        mTitleCount.setTextColor(Color.WHITE);
        mTitleCount.setGravity(Gravity.CENTER);
        bar.addView(mTitleCount, new LinearLayout.LayoutParams(0, barHeight, 1));
        ImageView delete = new ImageView(this);
        delete.setId(R.id.btn_del);
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        delete.setOnClickListener(this);
        bar.addView(delete, barHeight, barHeight);
        topBar = bar;
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        setContentView(root);

        mAdapter = new ImagePageAdapter(this, mImageItems);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                showCount();
            }
        });
        showCount();
    }

    private void showCount() {
        mTitleCount.setText(String.format("%s/%s", mCurrentPosition + 1, mImageItems.size()));
    }

    /** Back closes the screen; delete removes the shown image (closing once none is left). */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_del && !mImageItems.isEmpty()) {
            mImageItems.remove(mCurrentPosition);
            if (mImageItems.isEmpty()) {
                onBackPressed();
                return;
            }
            mCurrentPosition = Math.min(mCurrentPosition, mImageItems.size() - 1);
            mAdapter.setData(mImageItems);
            mAdapter.notifyDataSetChanged();
            showCount();
        }
    }
}

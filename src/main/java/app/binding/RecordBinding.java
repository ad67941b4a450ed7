/*
 * Inflates the record layout and binds four child views plus its root into final fields, throwing
 * if any child is missing. inflate looks the IDs up in order inside a labeled block; the first
 * null breaks out, and the id variable names the missing view in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.imaging.ViewFinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class RecordBinding {
  public final ConstraintLayout rootView;

  public final TextView noticeColumn;

  public final RecyclerView recordRecycler;

  public final BGARefreshLayout refreshLayout;

  public final TitleBar titleBar;

  public RecordBinding(ConstraintLayout rootView, TextView noticeColumn,
      RecyclerView recordRecycler, BGARefreshLayout refreshLayout,
      TitleBar titleBar) {
    this.rootView = rootView;
    this.noticeColumn = noticeColumn;
    this.recordRecycler = recordRecycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  public static RecordBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_record, null, false);
    // Set before every lookup, so after a break it is exactly the ID that was not found; e.g. a
    // missing rl_refresh is reported even if titleBar is also absent, since titleBar is never
    // reached.
    int id;
    // Any missing view leaves this block and ends in the exception below.
    missingId: {
      id = R.id.notice_column;
      TextView noticeColumn = (TextView) ViewFinder.findChildViewById(id, view);
      if (noticeColumn == null) {
        break missingId;
      }

      id = R.id.recyclerRecordView;
      RecyclerView recyclerRecordView = (RecyclerView) ViewFinder.findChildViewById(id, view);
      if (recyclerRecordView == null) {
        break missingId;
      }

      // Cast to the refresh layout type, so the view with this ID must be of that class or inflate
      // fails with a ClassCastException.
      id = R.id.rl_refresh;
      BGARefreshLayout rlRefresh = (BGARefreshLayout) ViewFinder.findChildViewById(id, view);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewFinder.findChildViewById(id, view);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; by position recyclerRecordView becomes
      // recordRecycler and rlRefresh becomes refreshLayout.
      return new RecordBinding((ConstraintLayout) view, noticeColumn, recyclerRecordView, rlRefresh, titleBar);
    }
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

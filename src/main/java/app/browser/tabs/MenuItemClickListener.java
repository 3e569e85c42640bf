package app.browser.tabs;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.download.model.DownloadItem;

import com.telrania.videodownloader.forfacebook.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a choice from one downloaded video's popup menu to the adapter's listener. The listener
 * and the video are both fixed when the popup is built. Each menu id maps to exactly one listener
 * call made with that stored video. The method returns true for every id, known or not, so the
 * click is always reported as handled.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadItem video;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullExpressionValue(menuItem, "it");
        switch (menuItem.getItemId()) {
            case R.id.menu_copy_url: {
                this.adapter.listener.onCopyPageUrl(this.video);
                return true;
            }
            case R.id.menu_copy_video_url: {
                this.adapter.listener.onCopyVideoUrl(this.video);
                return true;
            }
            case R.id.menu_delete: {
                this.adapter.listener.onDelete(this.video);
                return true;
            }
            case R.id.menu_play: {
                this.adapter.listener.onPlay(this.video);
                return true;
            }
            case R.id.menu_rename: {
                this.adapter.listener.onRename(this.video);
                return true;
            }
            case R.id.menu_share: {
                // Share takes a list of items, so this single video is wrapped in a one-element
                // list.
                this.adapter.listener.onShare(CollectionsKt.listOf(this.video));
                return true;
            }
        }
        // Ids that match no case are still reported as handled and have no other effect.
        return true;
    }

    public MenuItemClickListener(DownloadListAdapter adapter, DownloadItem video) {
        this.adapter = adapter;
        this.video = video;
    }
}

/*
 * Handles clicks on a download row and holds the adapter, the row's view holder and an item. Both
 * kinds read the row's current item from the adapter, using the holder's adapter position at click
 * time. A click is skipped when that position is -1 or the adapter returns null. Kind 1 builds a
 * popup menu whose visible entries depend on the item's downloadStatus, and it passes the
 * selections to MenuItemClickListener.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.telrania.videodownloader.forfacebook.R;

import app.download.model.DownloadItem;
import app.browser.tabs.DownloadListAdapter;
import app.browser.tabs.MenuItemClickListener;
import app.callbacks.VideoActionListener;

/**
 * Kind 0 passes the row's item to the adapter listener's onPlay, and kind 1 opens the row's
 * popup menu. Other kinds throw NullPointerException.
 */
public final class DownloadItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object adapter;
    public final Object holder;
    public final Object item;

    public DownloadItemClickListener(int kind, Object adapter, Object holder, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                // The item is looked up by its position at click time, so the popup acts on
                // whatever the row is bound to when it is tapped.
                int position = ((DownloadListAdapter.DownloadViewHolder) this.holder).getAdapterPosition();
                if (position != -1) {
                    DownloadItem downloadItem = ((DownloadListAdapter) this.adapter).getItem(position);
                    if (downloadItem != null) {
                        DownloadListAdapter downloadListAdapter = (DownloadListAdapter) this.adapter;
                        View imageView = ((DownloadListAdapter.DownloadViewHolder) this.holder).binding.imageView3;
                        // The menu is anchored to imageView3 and built from that view's context,
                        // so it opens next to that icon.
                        PopupMenu popupMenu = new PopupMenu(imageView.getContext(), imageView);
                        popupMenu.getMenuInflater().inflate(R.menu.download_list_popup, popupMenu.getMenu());
                        // Any status other than 4 hides play, rename and share. For example,
                        // status 2 leaves none of play, rename, share or delete visible once the
                        // next check runs.
                        if (downloadItem.downloadStatus != 4) {
                            MenuItem findItem = popupMenu.getMenu().findItem(R.id.menu_play);
                            // findItem returns null when the inflated menu has no such id, so each
                            // hide is guarded.
                            if (findItem != null) {
                                findItem.setVisible(false);
                            }
                            MenuItem renameItem = popupMenu.getMenu().findItem(R.id.menu_rename);
                            if (renameItem != null) {
                                renameItem.setVisible(false);
                            }
                            MenuItem shareItem = popupMenu.getMenu().findItem(R.id.menu_share);
                            if (shareItem != null) {
                                shareItem.setVisible(false);
                            }
                        }
                        if (downloadItem.downloadStatus == 2) {
                            MenuItem deleteItem = popupMenu.getMenu().findItem(R.id.menu_delete);
                            if (deleteItem != null) {
                                deleteItem.setVisible(false);
                            }
                        }
                        // The listener gets the adapter and the looked-up item, so a chosen action
                        // applies to this row's item.
                        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(downloadListAdapter, downloadItem));
                        popupMenu.show();
                    }
                }
            } else {
                throw null;
            }
        } else {
            // The same -1 and null guards as kind 1 apply before onPlay is called.
            int position = ((DownloadListAdapter.DownloadViewHolder) this.holder).getAdapterPosition();
            if (position != -1) {
                DownloadItem downloadItem = ((DownloadListAdapter) this.adapter).getItem(position);
                if (downloadItem != null) {
                    VideoActionListener videoActionListener = ((DownloadListAdapter) this.adapter).listener;
                    videoActionListener.onPlay(downloadItem);
                }
            }
        }
    }
}

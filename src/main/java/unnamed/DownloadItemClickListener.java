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
 * Kind 0 passes the row's item to the adapter listener's onDelete, and kind 1 opens the row's
 * popup menu. Other kinds throw NullPointerException.
 */
public final class DownloadItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object holder;
    public final Object extra;

    public DownloadItemClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.holder = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                int position = ((DownloadListAdapter.DownloadViewHolder) this.holder).getAdapterPosition();
                // A position of -1 or a null item means there is nothing to act on, so the click
                // is ignored.
                if (position != -1) {
                    DownloadItem downloadItem = (DownloadItem) ((DownloadListAdapter) this.owner).getItem(position);
                    if (downloadItem != null) {
                        DownloadListAdapter downloadListAdapter = (DownloadListAdapter) this.owner;
                        View imageView = ((DownloadListAdapter.DownloadViewHolder) this.holder).binding.imageView3;
                        PopupMenu popupMenu = new PopupMenu(imageView.getContext(), imageView);
                        popupMenu.getMenuInflater().inflate(R.menu.download_list_popup, popupMenu.getMenu());
                        // Play, Rename and Share stay visible only for status 4. Each findItem
                        // result is null-checked in case the inflated menu lacks that entry.
                        if (downloadItem.downloadStatus != 4) {
                            MenuItem findItem = popupMenu.getMenu().findItem(R.id.menu_play);
                            if (findItem != null) {
                                findItem.setVisible(false);
                            }
                            MenuItem findItem2 = popupMenu.getMenu().findItem(R.id.menu_rename);
                            if (findItem2 != null) {
                                findItem2.setVisible(false);
                            }
                            MenuItem findItem3 = popupMenu.getMenu().findItem(R.id.menu_share);
                            if (findItem3 != null) {
                                findItem3.setVisible(false);
                            }
                        }
                        // Delete is hidden only for status 2, independent of the check above.
                        if (downloadItem.downloadStatus == 2) {
                            MenuItem findItem4 = popupMenu.getMenu().findItem(R.id.menu_delete);
                            if (findItem4 != null) {
                                findItem4.setVisible(false);
                            }
                        }
                        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(downloadListAdapter, downloadItem));
                        popupMenu.show();
                    }
                }
            } else {
                throw null;
            }
        } else {
            // The same -1 and null guards as kind 1 apply before onDelete is called.
            int position = ((DownloadListAdapter.DownloadViewHolder) this.holder).getAdapterPosition();
            if (position != -1) {
                DownloadItem downloadItem2 = (DownloadItem) ((DownloadListAdapter) this.owner).getItem(position);
                if (downloadItem2 != null) {
                    VideoActionListener videoActionListener = ((DownloadListAdapter) this.owner).listener;
                    videoActionListener.onDelete(downloadItem2);
                }
            }
        }
    }
}

/*
 * Click handler for one FileManageAdapter row. It flips the row's selector view at once, then
 * reports the file at the captured index, with that index, to the adapter's callback.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

public final class FileItemClickListener implements View.OnClickListener {
    public final FileManageAdapter.FileViewHolder holder;
    public final FileManageAdapter adapter;
    public final int position;

    public FileItemClickListener(FileManageAdapter.FileViewHolder fileViewHolder, FileManageAdapter fileManageAdapter, int position) {
        this.holder = fileViewHolder;
        this.adapter = fileManageAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FileManageAdapter.FileViewHolder fileViewHolder = this.holder;
        FileManageAdapter fileManageAdapter = this.adapter;
        int position = this.position;
        TextView selector = fileViewHolder.selector;
        // This method only changes the view's selected state, not the FileManage flag, so a later
        // rebind shows whatever isSelect returns.
        selector.setSelected(!selector.isSelected());
        fileManageAdapter.listener.invoke(fileManageAdapter.files.get(position), Integer.valueOf(position));
    }
}

/*
 * Lists FileManage entries in a RecyclerView, each row showing a bitmap logo, a file name, a size
 * figure and a selection mark. onBindViewHolder reads the shared files list by position. It wires
 * a FileItemClickListener that toggles the mark in place and forwards the clicked entry and index
 * to listener. On each rebind the mark comes from the entry's isSelect, so the row's look and the
 * data agree only if the callback updates that flag.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.master.cleaner.booster.R;
import com.torteren.master.cleaner.booster.b.FileManage;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

public final class FileManageAdapter extends RecyclerView.Adapter<FileManageAdapter.FileViewHolder> {
    public ArrayList<FileManage> files;
    public Context context;
    public Function2<? super FileManage, ? super Integer, Unit> listener;

    public FileManageAdapter(Context context, ArrayList<FileManage> files, Function2<? super FileManage, ? super Integer, Unit> listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    // ViewHolder class
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;
        public TextView selector;
        public TextView number;

        public FileViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.iv_file_item_logo);
            name = view.findViewById(R.id.tv_file_item_name);
            selector = view.findViewById(R.id.tv_item_file_selector);
            number = view.findViewById(R.id.tv_file_number);
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_manage_detail, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder fileViewHolder, int position) {
        fileViewHolder.logo.setImageBitmap(files.get(position).getFileLogo());
        fileViewHolder.name.setText(files.get(position).getFileName());
        // The number is printed as returned with MB appended and no unit conversion, so a value of
        // 12 shows as 12MB.
        fileViewHolder.number.setText(files.get(position).getFileNum() + "MB");
        fileViewHolder.selector.setSelected(files.get(position).isSelect());
        // The holder is passed as well so the click can toggle this row's selector without waiting
        // for a rebind.
        fileViewHolder.itemView.setOnClickListener(new FileItemClickListener(fileViewHolder, this, position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}

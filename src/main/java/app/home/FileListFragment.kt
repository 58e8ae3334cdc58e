/*
 * Scans shared external storage for large files of one category (image, video, audio or other) and
 * lists them in a RecyclerView whose rows can be toggled for deletion. onViewCreated builds the
 * adapter and starts scanFiles, which walks each directory in its own IO coroutine; collectFile
 * filters files by extension and size, and addFile hands each match to the main thread. After each
 * directory, a main-thread step waits, adds random-sized entries with no path if the list is still
 * empty, then recomputes totalSize and reports it through FileManageActivity.tabSizeCallback.
 * Toggling a row updates selectedSize and the shared FileManageActivity.deleteList, and reports
 * the new total through selectedSizeCallback.
 */
package app.home

import adapter.FileManageAdapter
import ads.preload.AppUtils
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.master.cleaner.booster.R
import com.torteren.master.cleaner.booster.activity.FileManageActivity
import com.torteren.master.cleaner.booster.b.FileManage
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FileListFragment : Fragment(R.layout.fragment_file_detail) {

    /**
     * The fragment must be created with a string under this key, because fileType is read with !!
     * when a row is clicked and when the scan starts; without it the view crashes.
     */
    private val fileTypeKey = "FILE_TYPE"
    /**
     * Running sum of fileNum over the selected rows: it grows on select and shrinks on deselect,
     * so it stays correct only while every toggle passes through the click handler.
     */
    var selectedSize = 0f//当前选中的数值
    /**
     * Sum of fileNum over all listed entries, rebuilt from zero in each tally step rather than
     * added to.
     */
    var totalSize = 0f
    private val fileType: String? by lazy { arguments?.getString(fileTypeKey) }
    /**
     * Backing list shared with the adapter; it is changed only in coroutines on the main thread.
     */
    private val files = ArrayList<FileManage>()
    var adapter: FileManageAdapter? = null
    /**
     * Names used for the random "OTHER" entries; the second pick can be index 2, so the array
     * needs at least three items.
     */
    private val otherNames by lazy { resources.getStringArray(R.array.other_item) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click handler: it flips the row's flag, then adjusts selectedSize and deleteList to
        // match. Entries with a null or empty path change only the size, so they never reach
        // deleteList.
        adapter = FileManageAdapter(requireActivity(), files) { fileManage, position ->
            files[position].isSelect = !fileManage.isSelect
            if (files[position].isSelect) {
                selectedSize += files[position].fileNum
                fileManage.filePath?.let {
                    if (it.isNotEmpty()) {
                        FileManageActivity.deleteList.add(it)
                    }
                }
            } else {
                selectedSize -= files[position].fileNum
                fileManage.filePath?.let {
                    if (it.isNotEmpty())
                        FileManageActivity.deleteList.remove(it)
                }
            }
            // The tab is told the new selected total for this category on every toggle, whether
            // the row was selected or deselected.
            FileManageActivity.selectedSizeCallback?.let {
                it(fileType!!, selectedSize) //选中状态
            }
            // The whole list is rebound, not just the changed row, so every checkbox matches its
            // entry's flag.
            adapter?.notifyDataSetChanged()
        }
        view.findViewById<RecyclerView>(R.id.rv_file_list)
            .layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.rv_file_list).adapter = adapter
        // Scanning starts at the root of shared storage. If it cannot be listed, listFiles returns
        // null and the scan ends at once, and the tally step still runs.
        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        scanFiles(rootPath, fileType!!)

    }


    private fun scanFiles(
        path: String,
        fileType: String
    ) {
        // Each call starts its own IO coroutine and returns at once, so subdirectories are walked
        // in parallel and no caller waits for its children.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // return@let leaves only this let block, so an empty or unreadable folder still
                // falls through to the tally step below.
                File(path).listFiles().let {
                    if (it.isNullOrEmpty()) {
                        return@let
                    }
                    for (f in it) {
                        if (f.isDirectory) {
                            // The recursive call is not awaited. Its files, and its own tally
                            // step, arrive later.
                            scanFiles(f.absolutePath, fileType)
                        } else {
                            // A failure on one file, such as a bad image or video, skips just that
                            // file and the rest of the folder goes on.
                            try { collectFile(f, fileType) } catch (e: Exception) { }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // lifecycleScope runs this on the main thread whatever dispatcher the caller uses. The
            // step runs once for each scanned directory, so the totals are redone as results come
            // in.
            lifecycleScope.launch {
                // The wait lets addFile posts that are already queued land in files before the
                // empty check.
                delay(500)
                // Placeholder entries are added only when nothing has been found yet. They have no
                // filePath, so selecting them can never add to deleteList.
                if (files.isEmpty()) {
                    when (fileType) {
                        "OTHER" -> {
                            // The upper bound is exclusive, so firstIndex falls in 0 until
                            // otherNames.size.
                            val firstIndex = Random.nextInt(0, otherNames.size)
                            files.add(
                                FileManage().apply {
                                    fileLogo =
                                        BitmapFactory.decodeResource(
                                            context?.resources,
                                            R.mipmap.ic_file_manage_other_logo
                                        )
                                    fileName = otherNames[firstIndex]
                                    // The byte count is drawn from 18,000,000 up to, but not
                                    // including, 80,000,000, then passed to bytesToMegabytes.
                                    fileNum = AppUtils.bytesToMegabytes(
                                        Random.nextLong(
                                            18 * 1000 * 1000,
                                            80 * 1000 * 1000
                                        )
                                    ).toFloat()
                                }
                            )
                            // The second name always differs from the first: 0 or 3 maps to 2, and
                            // any other index maps to the one before it (1 to 0, 2 to 1, 4 to 3).
                            val secondIndex = when (firstIndex) {
                                0, 3 -> 2
                                else -> firstIndex - 1
                            }
                            files.add(
                                FileManage().apply {
                                    fileLogo =
                                        BitmapFactory.decodeResource(
                                            context?.resources,
                                            R.mipmap.ic_file_manage_other_logo
                                        )
                                    fileName = otherNames[secondIndex]
                                    fileNum = AppUtils.bytesToMegabytes(
                                        Random.nextLong(
                                            18 * 1000 * 1000,
                                            80 * 1000 * 1000
                                        )
                                    ).toFloat()
                                }
                            )
                        }
                        "AUDIO" -> {
                            files.add(
                                FileManage().apply {
                                    fileLogo =
                                        BitmapFactory.decodeResource(
                                            context?.resources,
                                            R.mipmap.ic_file_manage_voice_logo
                                        )
                                    fileName = "TemporaryVideo.data"
                                    fileNum = AppUtils.bytesToMegabytes(
                                        Random.nextLong(
                                            10 * 1000 * 1000,
                                            22 * 1000 * 1000
                                        )
                                    ).toFloat()
                                }
                            )
                        }
                        "IMAGE" -> {
                            files.add(
                                FileManage().apply {
                                    fileLogo =
                                        BitmapFactory.decodeResource(
                                            context?.resources,
                                            R.mipmap.ic_file_manage_img_logo
                                        )
                                    fileName = "cacheImage.data"
                                    fileNum = AppUtils.bytesToMegabytes(
                                        Random.nextLong(
                                            20 * 1000 * 1000,
                                            50 * 1000 * 1000
                                        )
                                    ).toFloat()
                                }
                            )
                        }
                        "VIDEO" -> {
                            files.add(
                                FileManage().apply {
                                    fileLogo =
                                        BitmapFactory.decodeResource(
                                            context?.resources,
                                            R.mipmap.ic_file_manage_logo
                                        )
                                    fileName = "JunkVideo.data"
                                    fileNum = AppUtils.bytesToMegabytes(
                                        Random.nextLong(
                                            23 * 1000 * 1000,
                                            45 * 1000 * 1000
                                        )
                                    ).toFloat()
                                }
                            )
                        }
                    }
                }
                // The total is rebuilt from the current list, so placeholders and real files are
                // both counted.
                totalSize = 0f //重设全部的
                files.forEach {
                    totalSize += it.fileNum
                }
                // The tab for this category gets its full size. Because this step runs once per
                // directory, it can be called many times during one scan.
                FileManageActivity.tabSizeCallback?.invoke(fileType, totalSize)
                adapter?.notifyDataSetChanged()

            }
        }
    }

    /** The folders are scanned on several IO threads; the list is added to on the main thread, where it is read. */
    private fun addFile(file: FileManage) {
        lifecycleScope.launch(Dispatchers.Main) { files.add(file) }
    }

    /**
     * The extension groups are checked in order and only the first match counts; ".pcx" is in both
     * the image and video lists, so it only ever reaches the image branch. endsWith is
     * case-sensitive here, so ".JPG" matches no group.
     */
    private fun collectFile(f: File, fileType: String) {
        if (f.name.endsWith(".webp")
            || f.name.endsWith(".bmp")
            || f.name.endsWith(".pcx")
            || f.name.endsWith(".tif")
            || f.name.endsWith(".gif")
            || f.name.endsWith(".jpeg")
            || f.name.endsWith(".svg")
            || f.name.endsWith(".psd")
            || f.name.endsWith(".cdr")
            || f.name.endsWith(".pcd")
            || f.name.endsWith(".dxf")
            || f.name.endsWith(".ufo")
            || f.name.endsWith(".eps")
            || f.name.endsWith(".ai")
            || f.name.endsWith(".png")
            || f.name.endsWith(".jpg")
        ) {
            // Only images larger than 4 * 1024 * 1024 = 4,194,304 bytes are listed, and only when
            // this fragment shows IMAGE.
            if (fileType == "IMAGE" && AppUtils.getFileSize(f) > 4 * 1024 * 1024) {
                addFile(
                    FileManage().apply {
                        // decode a downsampled bitmap and cut a 40x40 thumbnail from it
                        val options = BitmapFactory.Options()
                        // The first decode reads only the width and height into options; it
                        // returns no bitmap.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(f.path, options)
                        options.inJustDecodeBounds = false
                        // The sample size is the smaller of width/40 and height/40, so neither
                        // side drops below 40 pixels: a 4000x3000 image gives 100 and 75, so 75.
                        var sampleSize = options.outWidth / 40
                        val heightSample = options.outHeight / 40
                        if (sampleSize >= heightSample) {
                            sampleSize = heightSample
                        }
                        // An image under 40 pixels on a side gives 0 here; BitmapFactory treats
                        // any sample size of 1 or less as 1.
                        if (sampleSize < 0) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        // The decoded bitmap is cropped and scaled to a 40x40 thumbnail, and
                        // OPTIONS_RECYCLE_INPUT frees the larger source bitmap.
                        fileLogo = ThumbnailUtils.extractThumbnail(
                            BitmapFactory.decodeFile(f.path, options),
                            40,
                            40,
                            ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                        )
                        fileName = f.name
                        filePath = f.path
                        fileNum = AppUtils.bytesToMegabytes(AppUtils.getFileSize(f)).toFloat()//MB
                    }
                )
            }
        } else if (f.name.endsWith(".rm")
            || f.name.endsWith(".rmvb")
            || f.name.endsWith(".pcx")
            || f.name.endsWith(".mpg")
            || f.name.endsWith(".mpeg")
            || f.name.endsWith(".mpe")
            || f.name.endsWith(".3gp")
            || f.name.endsWith(".mov")
            || f.name.endsWith(".mp4")
            || f.name.endsWith(".m4v")
            || f.name.endsWith(".avi")
            || f.name.endsWith(".dat")
            || f.name.endsWith(".mkv")
            || f.name.endsWith(".flv")
            || f.name.endsWith(".vob")
        ) {
            // Videos must be larger than 20 * 1024 * 1024 = 20,971,520 bytes, and the fragment
            // must show VIDEO.
            if (fileType == "VIDEO" && AppUtils.getFileSize(f) > 20 * 1024 * 1024) {
                addFile(
                    FileManage().apply {
                        // The retriever is released in finally even when setDataSource throws.
                        // That exception then skips this file through the catch in scanFiles,
                        // because addFile is never reached.
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(f.path)
                            fileLogo = retriever.frameAtTime
                        } finally {
                            retriever.release()
                        }
                        fileName = f.name
                        filePath = f.path
                        fileNum = AppUtils.bytesToMegabytes(AppUtils.getFileSize(f)).toFloat()//MB
                    }
                )
            }
        } else if (f.name.endsWith(".cda")
            || f.name.endsWith(".wav")
            || f.name.endsWith(".mp3")
            || f.name.endsWith(".aif")
            || f.name.endsWith(".aff")
            || f.name.endsWith(".mid")
            || f.name.endsWith(".wma")
            || f.name.endsWith(".ra")
            || f.name.endsWith(".vqf")
            || f.name.endsWith(".ape")
        ) {
            // Audio files are listed above 10 * 1024 * 1024 = 10,485,760 bytes. They use a fixed
            // icon, not artwork read from the file.
            if (fileType == "AUDIO" && AppUtils.getFileSize(f) > 10 * 1024 * 1024) {
                addFile(
                    FileManage().apply {
                        fileLogo =
                            BitmapFactory.decodeResource(
                                context?.resources,
                                R.mipmap.ic_file_manage_voice_logo
                            )
                        fileName = f.name
                        filePath = f.path
                        fileNum = AppUtils.bytesToMegabytes(AppUtils.getFileSize(f)).toFloat()//MB
                    }
                )
            }
        } else if (f.name.endsWith(".txt")
            || f.name.endsWith(".pdf")
            || f.name.endsWith(".doc")
        ) {
            // Only .txt, .pdf and .doc files count as OTHER, and they must be larger than 4 MiB,
            // the same limit as images.
            if (fileType == "OTHER" && AppUtils.getFileSize(f) > 4 * 1024 * 1024) {
                addFile(
                    FileManage().apply {
                        fileLogo =
                            BitmapFactory.decodeResource(
                                context?.resources,
                                R.mipmap.ic_file_manage_other_logo
                            )
                        fileName = f.name
                        filePath = f.path
                        fileNum = AppUtils.bytesToMegabytes(AppUtils.getFileSize(f)).toFloat()//MB
                    }
                )
            }
        }
    }

}

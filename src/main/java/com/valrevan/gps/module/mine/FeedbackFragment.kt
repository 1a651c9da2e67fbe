/*
 * Runs a feedback form where the user writes text, optionally picks a module and preset tags, and
 * attaches up to five images or videos before submitting. submitFeedback fills the shared params
 * map. With no attachments it calls saveFeedback straight away. Otherwise it requests STS
 * credentials for the first file. The stsResult observer then starts an OssManager batch upload,
 * and UploadCallback asks for file ids. The notificationHistoryResult observer stores the
 * attachments and saves, and the activityData observer closes the page on success. mediaPaths,
 * with its "add" sentinel, and hasInput are shared by the adapters, the result handlers and the
 * back-press check.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.FileInfo
import com.valrevan.gps.bean.FunctionSceneBean
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.databinding.FragmentFeedbackChildBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.OssManager
import com.valrevan.gps.widget.GridSpacingDecoration
import com.valrevan.gps.widget.InnerSpaceDecoration
import java.io.File
import java.util.Locale

class FeedbackFragment :
    BaseFragment<FragmentFeedbackChildBinding>(),
    View.OnClickListener {
    /**
     * 2 selects suggestion mode: the module picker is hidden, only text is needed to submit, and
     * the suggestion analytics events are used. Any other value is treated as a functional issue.
     */
    private var feedbackType = 1

    /**
     * Becomes true once there is text or at least one real attachment; handleBackPressed uses it
     * to decide between a confirm dialog and finishing at once.
     */
    private var hasInput: Boolean = false
    /**
     * The request body for saveFeedback. The attachments observer adds "attachments" to it before
     * saving.
     */
    private val params = hashMapOf<String, Any>()
    private val viewModel: AppViewModel by viewModels()
    /**
     * Preset tag strings from the arguments. When non-empty they are shown in recyclerContent and
     * prefixed to the submitted content.
     */
    private var contentList: List<String> = emptyList()
    /**
     * Absolute paths of attached files, followed by the "add" sentinel while there are fewer than
     * five. For example, after three picks it is [p1, p2, p3, "add"]; after the fifth it holds
     * five paths and no sentinel.
     */
    private val mediaPaths = mutableListOf<String>()
    private var mediaAdapter: MediaAdapter? = null
    private var contentAdapter: ContentAdapter? = null

    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
            }
        }

    companion object {
        /**
         * Read in onActivityResult for request code 5 as the captured photo's location; being in
         * the companion, it is one value shared by every instance.
         */
        var cameraUri: Uri? = null

        @JvmStatic
        fun newInstance(
            feedbackType: Int = 0,
            contentList: String? = null,
        ) = FeedbackFragment().apply {
            arguments = bundleOf(
                "parameter_key1" to feedbackType,
                "parameter_key2" to contentList,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            feedbackType = it.getInt("parameter_key1", 1)
            // If fromJson yields null, the tag list falls back to empty, so setupViews skips the
            // tag grid.
            contentList = GsonUtils.fromJson<List<String>>(
                it.getString("parameter_key2"),
                object : TypeToken<List<String>>() {}.type,
            ) ?: mutableListOf()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first: it creates mediaAdapter and contentAdapter, and bindListeners
        // reaches them through ?. calls that would do nothing on null.
        setupViews()
        bindListeners()
        observeViewModel()
    }

    private fun setupViews() = with(viewBinding) {
        if (feedbackType == 2) {
            btnSelectModule.visibility = View.GONE
            tvDescTitle.text = getString(R.string.please_describe_your_lovely_suggestions)
            etFeedbackContent.hint = getString(R.string.please_describe_your_lovely_suggestions_desc)
        }
        // Removes spaces, CR, LF, tabs and the ideographic space from typed or pasted text;
        // pasting "a b\nc" inserts "abc". Returning null when nothing is blank keeps the input
        // unchanged.
        val blankCharsFilter = InputFilter { source, start, end, dest, dstart, dend ->
            var hasBlank = false
            for (i in start until end) {
                val char = source[i]
                if (char == ' ' || char == '\n' || char == '\r' || char == '\t' || char == '　') {
                    hasBlank = true
                    break
                }
            }
            if (!hasBlank) return@InputFilter null
            val result = StringBuilder()
            for (i in start until end) {
                val char = source[i]
                if (char != ' ' && char != '\n' && char != '\r' && char != '\t' && char != '　') {
                    result.append(char)
                }
            }
            // Spanned input is returned as a SpannableString so styling from the source is carried
            // over; plain input becomes a String.
            if (source is Spanned) {
                val sp = SpannableString(result)
                TextUtils.copySpansFrom(source, start, result.length, null, sp, 0)
                return@InputFilter sp
            } else {
                return@InputFilter result.toString()
            }
        }
        // The blank filter runs before LengthFilter, so the 200-character cap counts the text
        // after stripping, matching the "/200" counter in afterTextChanged.
        etFeedbackContent.filters = arrayOf(blankCharsFilter, InputFilter.LengthFilter(200))
        // Seeds the list with the sentinel so the first cell is the add button.
        mediaPaths.add("add")
        val adapter = MediaAdapter()
        mediaAdapter = adapter
        rvMedias.apply {
            layoutManager = LinearLayoutManager(this@FeedbackFragment.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(InnerSpaceDecoration(12, 0))
            this.adapter = adapter
        }
        // A copy is handed to the adapter, so later edits to mediaPaths show only after the next
        // setList.
        adapter.setList(mediaPaths.toList())

        // Builds the "  0/5" counter label. SpanUtils applies the font size and colour to the last
        // appended part, the count.
        SpanUtils.with(tvUploadTitle)
            .append(StringUtils.getString(R.string.please_upload_related_images))
            .append(StringUtils.format("  %d/%d", 0, 5))
            .setFontSize(14, true)
            .setForegroundColor(ColorUtils.getColor(R.color.text_gray_b1))
            .create()

        // Without tags, contentAdapter stays null, so submitFeedback sends the plain text with
        // source 1.
        if (CollectionUtils.isEmpty(contentList)) return@with
        val contentAdapter = ContentAdapter()
        this@FeedbackFragment.contentAdapter = contentAdapter
        // Two-column grid with 8dp spacing and 4dp side padding, both converted to pixels.
        recyclerContent.layoutManager = GridLayoutManager(context, 2)
        val spacingDp = 8f
        val leftRightPaddingDp = 4f
        recyclerContent.addItemDecoration(
            GridSpacingDecoration(
                SizeUtils.dp2px(spacingDp),
                0,
                SizeUtils.dp2px(leftRightPaddingDp),
            ),
        )
        recyclerContent.adapter = contentAdapter
        contentAdapter.setList(contentList)
        recyclerContent.visibility = View.VISIBLE
    }

    private fun bindListeners() = with(viewBinding) {
        btnSubmit.setOnClickListener(this@FeedbackFragment)
        tvSelectedModule.setOnClickListener(this@FeedbackFragment)
        // Only the sentinel cell reacts to a tap, opening the image source dialog; showNow commits
        // it synchronously.
        mediaAdapter?.setOnItemClickListener { _, _, position ->
            val item = mediaAdapter!!.getItem(position)
            when (item) {
                "add" -> {
                    ImageSourceDialog.newInstance().showNow(childFragmentManager, "DialogPhotoChoice")
                }
            }
        }
        // Child clicks come only from ivRemove, registered in MediaAdapter's init. If the list was
        // full (five paths, no sentinel), removing one re-adds "add", so the add cell returns.
        mediaAdapter?.setOnItemChildClickListener { _, _, position ->
            mediaPaths.removeAt(position)
            if (!mediaPaths.contains("add")) {
                mediaPaths.add("add")
                hasInput = mediaPaths.any { it != "add" } || !TextUtils.isEmpty(etFeedbackContent.text)
            }
            mediaAdapter?.setList(mediaPaths.toList())
            // The count excludes the sentinel. Removing one of four files updates the label to "
            // 3/5".
            val count = mediaPaths.filter { it != "add" }.size
            SpanUtils.with(tvUploadTitle)
                .append(StringUtils.getString(R.string.please_upload_related_images))
                .append(StringUtils.format("  %d/%d", count, 5))
                .setFontSize(14, true)
                .setForegroundColor(ColorUtils.getColor(R.color.text_gray_b1))
                .create()
        }

        etFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Suggestions need only text. Functional issues also need a module name in
            // tvSelectedModule, so typing before choosing a module leaves submit disabled.
            override fun afterTextChanged(s: Editable?) {
                if (feedbackType == 2) {
                    btnSubmit.isEnabled = !TextUtils.isEmpty(s.toString())
                } else {
                    btnSubmit.isEnabled =
                        !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(tvSelectedModule.text)
                }
                tvWordCount.text = "${s?.length ?: 0}/${200}"
                // Recomputed on every edit, so clearing the text with no attachments allows
                // leaving without the confirm dialog.
                hasInput = !TextUtils.isEmpty(s.toString()) || mediaPaths.any { it != "add" }
            }
        })

        // When the text box can scroll, the parent is told not to intercept touches so the box
        // scrolls itself, and the parent is released on ACTION_UP. Returning false lets the
        // EditText still handle the event.
        etFeedbackContent.setOnTouchListener { v, event ->
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.parent?.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        mediaAdapter?.setOnItemClickListener { _, _, position ->
            val item = mediaAdapter!!.getItem(position)
            when (item) {
                "add" -> {
                    ImageSourceDialog.newInstance().showNow(childFragmentManager, "DialogPhotoChoice")
                }
            }
        }

        // Tapping a tag removes it from the adapter's data. submitFeedback reads that data, so
        // removed tags are not sent.
        contentAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter.removeAt(position)
        }
    }

    /**
     * Finishes the activity, then records the "still leave" analytics event.
     */
    private fun onLeaveConfirmed(content: Any?) {
        mActivity.finish()
        AnalyticsEvents.instance.sendSensorsEvent(
            "confirm_leave_popup_still_leave_click",
        )
    }

    /**
     * Only records the analytics event; the page stays open.
     */
    private fun onStayConfirmed(content: Any?) {
        AnalyticsEvents.instance.sendSensorsEvent(
            "confirm_leave_popup_go_submit_click",
        )
    }

    fun isVideoUri(uri: Uri?): Boolean {
        if (uri == null) return false
        val contentResolver = mActivity.contentResolver
        val contentType = contentResolver.getType(uri)
        if (contentType != null) {
            return contentType.startsWith("video/")
        }
        if ("file".equals(uri.scheme, ignoreCase = true)) {
            val path = uri.path ?: return false
            val extension = MimeTypeMap.getFileExtensionFromUrl(path) ?: return false
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
            return mimeType?.startsWith("video/") == true
        }
        return false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. Request code 5 is the camera and 12 the picker.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            5 -> { // camera
                val uri = cameraUri ?: return
                val file = UriUtils.uri2File(uri) ?: return
                if (file.exists()) {
                    val fileSize = file.length()
                    // Camera shots are always treated as images, capped at 5 MiB (5 × 1024 × 1024
                    // = 5,242,880 bytes); larger files show a toast and are not added.
                    if (fileSize > 5 * 1024 * 1024) {
                        AppHelper.showToast(getString(R.string.maximum_image_size_is_5_mb))
                        return
                    }
                    // Moves the sentinel behind the new path and keeps it only while there are
                    // fewer than five entries, so at most five files are ever held.
                    mediaPaths.remove("add")
                    mediaPaths.add(file.absolutePath)
                    if (mediaPaths.size < 5) mediaPaths.add("add")
                    mediaAdapter?.setList(mediaPaths.toList())
                    val count = mediaPaths.filter { it != "add" }.size
                    SpanUtils.with(viewBinding.tvUploadTitle)
                        .append(StringUtils.getString(R.string.please_upload_related_images))
                        .append(StringUtils.format("  %d/%d", count, 5))
                        .setFontSize(14, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.text_gray_b1))
                        .create()
                    hasInput = true
                }
            }

            12 -> { // picker
                val uri = data?.data ?: return
                val file = UriUtils.uri2File(uri) ?: return
                if (file.exists()) {
                    val fileSize = file.length()
                    // The type comes from the picked URI, not the file. Videos may be up to 20 MiB
                    // (20,971,520 bytes), images up to 5 MiB.
                    val isVideo = isVideoUri(data?.data)
                    if (isVideo && fileSize > 20 * 1024 * 1024) {
                        AppHelper.showToast(getString(R.string.maximum_video_size_is_20_mb))
                        return
                    } else if (!isVideo && fileSize > 5 * 1024 * 1024) {
                        AppHelper.showToast(getString(R.string.maximum_image_size_is_5_mb))
                        return
                    }
                    mediaPaths.remove("add")
                    mediaPaths.add(file.absolutePath)
                    if (mediaPaths.size < 5) mediaPaths.add("add")
                    mediaAdapter?.setList(mediaPaths.toList())
                    val count = mediaPaths.filter { it != "add" }.size
                    SpanUtils.with(viewBinding.tvUploadTitle)
                        .append(StringUtils.getString(R.string.please_upload_related_images))
                        .append(StringUtils.format("  %d/%d", count, 5))
                        .setFontSize(14, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.text_gray_b1))
                        .create()
                    hasInput = true
                }
            }
        }
    }

    private fun observeViewModel() {
        // Step 1 of an upload, reached after submitFeedback calls fetchSts. Successful credentials
        // configure OssManager before any upload starts.
        viewModel.stsResult.observe(viewLifecycleOwner) { result ->
            LogUtils.d("Step 1: STS Result: ${if (result.isSuccess) "Success" else "Failure"}")
            val data = result.getOrNull()
            if (data != null) {
                LogUtils.d("Step 1: STS Data Success, init OssManager")
                OssManager.init(
                    accessKeyId = data.sts.accessKeyId,
                    accessKeySecret = data.sts.accessKeySecret,
                    securityToken = data.sts.securityToken,
                    bucket = data.bucket,
                    endpoint = data.endpoint,
                    region = data.region,
                    mActivity,
                )
                val paths = mutableListOf<String>()
                // Real paths in selection order. Index 0 is the file whose size and type were sent
                // in the STS request.
                paths.addAll(mediaPaths.filter { it != "add" })
                val tasks = paths.mapIndexed { index, originalPath ->
                    val file = File(originalPath)
                    val fileExt = file.extension.lowercase()
                    // The first file reuses the server key with the local extension. With
                    // objectKey "fb/abc.jpg" and a local "x.png", baseName is "fb/abc", giving
                    // "fb/abc.png". A key that already ends in ".png" is used as is.
                    val finalObjectKey = if (index == 0) {
                        // 第一个文件：使用服务器返回的 objectKey，并对齐本地文件后缀
                        val baseName = data.objectKey.substringBeforeLast(".")
                        if (fileExt.isNotEmpty() && !data.objectKey.endsWith(".$fileExt", ignoreCase = true)) {
                            "$baseName.$fileExt"
                        } else {
                            data.objectKey
                        }
                    } else {
                        // 其余文件：文件名由本地路径生成，以服务器 objectKey 的目录作为前缀
                        var key = FileUtils.getFileName(originalPath)

                        // An empty string when objectKey has no "/", so the key stays without a
                        // folder prefix.
                        val folderName = data.objectKey.substringBeforeLast("/", "")
                        if (folderName.isNotEmpty()) {
                            key = "$folderName/$key"
                        }

                        if (fileExt.isNotEmpty()) {
                            key = "$key.$fileExt"
                        }
                        key
                    }

                    LogUtils.d("Step 2: Preparing Upload - Original: $originalPath, ObjectKey: $finalObjectKey")
                    originalPath to finalObjectKey
                }
                LogUtils.d("Step 2: Start Oss Upload, Task Size: ${tasks.size}")
                // The callback keeps the same tasks list so onSuccess can rebuild file details
                // from each local path and object key in the same order.
                OssManager.uploadBatch(tasks, UploadCallback(tasks))
            } else {
                LogUtils.d("Step 1: STS Data is Null or Error")
                // With no credentials the progress is hidden and nothing else is shown.
                hideProgress()
            }
        }

        // A failure hides progress and shows its message. On success the value becomes
        // "attachments" and the feedback is saved; progress stays up until activityData arrives.
        viewModel.notificationHistoryResult.observe(viewLifecycleOwner) { result ->
            if (result.isFailure) {
                hideProgress()
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
                return@observe
            }
            result.getOrNull()?.let {
                params["attachments"] = it
                viewModel.saveFeedback(params)
            }
        }

        // Progress is hidden for every outcome. Success opens FeedbackSuccessDialog through
        // ContainerActivity and finishes this page. The success analytics event is reached only
        // when the result is not a failure.
        viewModel.activityData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
                return@observe
            }
            result.onSuccess {
                ContainerActivity.start(
                    mActivity,
                    FeedbackSuccessDialog::class.java.name,
                )
                mActivity.finish()
            }
            AnalyticsEvents.instance.sendSensorsEvent(
                if (feedbackType == 2) {
                    "my_help_and_customer_service_feedback_product_suggestion_submit_success"
                } else {
                    "my_help_and_customer_service_feedback_functional_issue_submit_success"
                },
                "Success",
            )
        }
    }

    override fun onClick(view: View?) {
        val binding = viewBinding
        when (view?.id) {
            // The label's tag holds the chosen ChildrenVos. Its code preselects the dialog entry,
            // and the callback replaces tag and text, which submitFeedback later reads for
            // functionScene.
            binding.tvSelectedModule.id -> {
                val selectedModule =
                    (view?.tag as? FunctionSceneBean.ChildrenVos)?.code
                ModuleSelectDialog.newInstance(selectedModule) { children ->
                    view?.tag = children
                    binding.tvSelectedModule.text = children?.name ?: ""
                    // After a module is picked, submit depends only on whether text exists.
                    binding.btnSubmit.isEnabled = !TextUtils.isEmpty(binding.etFeedbackContent.text)
                    hasInput = !TextUtils.isEmpty(binding.etFeedbackContent.text) || mediaPaths.any { it != "add" }
                }.showNow(childFragmentManager, "DialogModules")
            }

            binding.btnSubmit.id -> {
                submitFeedback()
            }
        }
    }

    fun submitFeedback() {
        val binding = viewBinding
        val eventName = if (feedbackType == 2) {
            "my_help_and_customer_service_feedback_product_suggestion_submit_click"
        } else {
            "my_help_and_customer_service_feedback_functional_issue_submit_click"
        }
        // The click event is sent before any validation or network work.
        AnalyticsEvents.instance.sendSensorsEvent(eventName)
        showProgress()
        // params is kept across submissions. Attachments and contact are reset here; other keys are
        // only added or overwritten, so functionScene from an earlier attempt stays set.
        params.remove("attachments")
        params.remove("contact")
        params["feedbackType"] = feedbackType
        (binding.tvSelectedModule.tag as? FunctionSceneBean.ChildrenVos)?.value?.let { params["functionScene"] = it }

        // With tags the content joins them and the text. For example, tags ["Slow", "Crash"] and
        // text "hi" give "Slow | Crash | hi" with source 2; without tags it is "hi" with source 1.
        if (CollectionUtils.isEmpty(contentAdapter?.data)) {
            params["content"] = binding.etFeedbackContent.text.toString()
            params["source"] = 1
        } else {
            params["content"] = "${contentAdapter?.data?.joinToString(" | ") ?: ""} | ${binding.etFeedbackContent.text}"
            params["source"] = 2
        }
        if (!TextUtils.isEmpty(binding.etContactInfo.text)) params["contact"] = binding.etContactInfo.text.toString()

        // No attachments skips the upload chain entirely; otherwise one STS request is made,
        // described by the first file only.
        if (mediaPaths.filter { it != "add" }.isEmpty()) {
            viewModel.saveFeedback(params)
        } else {
            val temp = File(mediaPaths.filter { it != "add" }[0])
            val ext = temp.extension.lowercase()
            // Videos map to video/quicktime for .mov and video/mp4 otherwise. Images map to
            // image/png for .png and image/jpeg otherwise.
            val contentType = if (isVideoUri(UriUtils.file2Uri(temp))) {
                if (ext == "mov") "video/quicktime" else "video/mp4"
            } else {
                if (ext == "png") "image/png" else "image/jpeg"
            }

            // 扩展名兜底
            val fixedExt = if (ext.isEmpty()) "jpg" else ext

            val sts = GetSTSBean(
                bizType = "attachment",
                contentType = contentType,
                ext = fixedExt,
                sizeBytes = temp.length().toInt(),
            )

            LogUtils.d("Step 0: Request STS Token: ${GsonUtils.toJson(sts)}")
            viewModel.fetchSts(sts)
        }
    }

    /**
     * Closes the upload step. On success it builds one FileInfo per task in task order and calls
     * fetchFileIds; on failure it hides the progress.
     */
    inner class UploadCallback(
        private val tasks: List<Pair<String, String>>,
    ) : OssManager.UploadCallback {
        override fun onSuccess(urls: List<String>) {
            LogUtils.d("Step 2: Oss Upload Success, URLs: ${GsonUtils.toJson(urls)}")
            // 1. 封装文件信息明细 (fileInfoList)
            val fileInfoList = tasks.indices.map { index ->
                val (localPath, objectKey) = tasks[index]
                val file = File(localPath)
                val isVideo = isVideoUri(UriUtils.file2Uri(file))
                val ext = file.extension.lowercase()

                // 修正 contentType：jpg 通常对应 image/jpeg
                val contentType = if (isVideo) {
                    // "clip.mov" gives video/quicktime and "clip.mp4" gives video/mp4; "a.jpg"
                    // gives image/jpeg and "b.png" gives image/png.
                    if (ext == "mov") "video/quicktime" else "video/$ext"
                } else {
                    if (ext == "jpg" || ext == "jpeg") "image/jpeg" else "image/$ext"
                }

                FileInfo(
                    contentType = contentType,
                    objectKey = objectKey,
                    originFilename = file.name,
                    fileSize = file.length(),
                )
            }
            // 2. 封装请求参数
            val requestBean = GetSTSBean(
                bizType = "attachment",
                batchSize = 1,
                createBatchNo = "uploadBatchNo",
                file = fileInfoList,
            )
            LogUtils.d("Edit Step 3: Request getFileId (ossFile/save.do) 入参: ${GsonUtils.toJson(requestBean)}")
            // 3. 调用接口
            viewModel.fetchFileIds(requestBean)
        }

        override fun onFailure(e: Exception) {
            LogUtils.d("Step 2: Oss Upload Failure: ${e.message}", e)
            // Hides the progress only; no toast is shown and params keep the values from this
            // attempt.
            hideProgress()
        }
    }

    /**
     * Declared inner so convert can call the fragment's isVideoUri. The sentinel shows the add
     * icon with remove and tag hidden; real files load through Glide, and the tag shows only for
     * videos.
     */
    inner class MediaAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_media,
        null,
    ) {
        init {
            addChildClickViewIds(R.id.ivRemove)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val isAdd = item == "add"
            holder.setGone(R.id.ivRemove, isAdd)
            holder.setGone(R.id.ivTag, isAdd || !isVideoUri(UriUtils.file2Uri(File(item))))
            val ivMedia = holder.getView<ImageView>(R.id.ivMedia)
            if (isAdd) ivMedia.setImageResource(R.drawable.ic_add_image_24dp_e64340_fill_wght400_grad0_opsz24) else Glide.with(
                ivMedia.context,
            ).load(item).into(ivMedia)
            // Square cells sized (screen width − 112dp) / 5. On a 1080px screen at density 3,
            // 112dp is 336px, giving (1080 − 336) / 5 = 148px.
            val targetSize = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(112f)) / 5
            val lp = ivMedia.layoutParams
            lp.width = targetSize
            lp.height = targetSize
            ivMedia.layoutParams = lp
        }
    }

    /**
     * Shows each preset tag as text. Item taps are handled by the listener set in bindListeners.
     */
    class ContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.layout_tag_item,
        null,
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.txtContent, item)
        }
    }

    /**
     * With input present it shows the confirm dialog, routing the first callback to
     * onLeaveConfirmed and the trailing one to onStayConfirmed. It logs the exposure and returns
     * true. Otherwise it finishes the activity and returns false.
     */
    fun handleBackPressed(): Boolean {
        if (hasInput) {
            DeviceActionUtils.showMessageDialog(
                mActivity,
                getString(R.string.confirm_to_leave_this_page),
                getString(R.string.feedback_exit_dialog_btn_submit),
                getString(R.string.go_to_submit),
                getString(R.string.temporarily_leave),
                true,
                { content: Any? -> onLeaveConfirmed(content) },
            ) { content: Any? -> onStayConfirmed(content) }
            AnalyticsEvents.instance.sendSensorsEvent("confirm_leave_popup_exposure", "Show")
            return true
        } else {
            mActivity.finish()
            return false
        }
    }
}

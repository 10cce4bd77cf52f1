/*
 * Full-size placeholder that switches between no-network, error, loading, no-data and no-content
 * displays. setErrorType chooses which of the icon, message, progress bar and reload button show,
 * and records the state in errorState. Hiding the view by any route records the hidden state
 * through the setVisibility override. The reload button passes clicks to the listener from
 * setOnLayoutClickListener, but only while ready is true, and the loading state clears it.
 */
package com.meltelor.jangkauan.jkd.jkd_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.meltelor.jangkauan.R

class JKDEmptyLayout : LinearLayout {

    private lateinit var iconView: ImageView
    private lateinit var messageView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var reloadButton: TextView

    /**
     * False only while the loading state is shown, which blocks reload clicks until another state
     * is set.
     */
    private var ready = true
    private var noDataContent: String = ""
    /**
     * Holds one of the companion state codes; it starts at 0, which matches none of them.
     */
    var errorState: Int = 0
        private set
    private var onLayoutClickListener: View.OnClickListener? = null
    val isReady get() = ready
    val layoutClickListener get() = onLayoutClickListener

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * Only loading, no-data and hidden have public names, but setErrorType also accepts the other
     * codes as raw numbers.
     */
    companion object {
        private val stateNoNetwork = 1
        val stateLoading = 2
        val stateNoData = 3
        val stateHidden = 4
        private val stateNoContent = 5
        private val stateError = 6
    }

    private fun initView() {
        // Inflating against this layout without attaching gives the root LayoutParams from this
        // parent before addView attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.jkd_layout_empty, this, false)
        iconView = view.findViewById(R.id.img_error_layout)
        messageView = view.findViewById(R.id.tv_error_layout)
        progressBar = view.findViewById(R.id.progressBar)
        reloadButton = view.findViewById(R.id.btn_reload)

        // Forwards reload clicks only while the layout is not loading
        reloadButton.setOnClickListener {
            if (ready) {
                onLayoutClickListener?.onClick(it)
            }
        }

        addView(view)
    }

    fun setErrorMessage(msg: String) {
        messageView.text = msg
    }

    fun setErrorType(i: Int) {
        // The layout is made visible first so every state except hidden shows; a code outside 1 to
        // 6 only makes the layout visible and changes nothing else.
        visibility = View.VISIBLE
        when (i) {
            stateNoNetwork -> {
                errorState = stateNoNetwork
                messageView.text = "Tidak ada jaringan yang tersedia"
                iconView.setImageResource(R.drawable.jkd_selector_ic_error_black_24dp)
                iconView.visibility = View.VISIBLE
                reloadButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                ready = true
            }
            stateError -> {
                errorState = stateError
                messageView.text = "Gagal memuat data"
                iconView.setImageResource(R.drawable.jkd_selector_ic_error_black_24dp)
                iconView.visibility = View.VISIBLE
                reloadButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                ready = true
            }
            stateLoading -> {
                errorState = stateLoading
                progressBar.visibility = View.VISIBLE
                iconView.visibility = View.GONE
                reloadButton.visibility = View.GONE
                messageView.text = "Loading..."
                ready = false
            }
            stateNoData -> {
                errorState = stateNoData
                iconView.setImageResource(R.drawable.jkd_selector_ic_error_black_24dp)
                iconView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                reloadButton.visibility = View.VISIBLE
                setTvNoDataContent()
                ready = true
            }
            // Goes through the overridden setVisibility, which sets errorState to the hidden code.
            stateHidden -> visibility = View.GONE
            // Same as no data but without the reload button.
            stateNoContent -> {
                errorState = stateNoContent
                iconView.setImageResource(R.drawable.jkd_selector_ic_error_black_24dp)
                iconView.visibility = View.VISIBLE
                reloadButton.visibility = View.GONE
                progressBar.visibility = View.GONE
                setTvNoDataContent()
                ready = true
            }
            else -> {
            }
        }
    }

    /**
     * ![Annotation] 设置没有数据的内容
     * [noDataContent] 字符串
     */
    fun setNoDataContent(noDataContent: String) {
        // Only stored here; it shows at the next no-data or no-content state through
        // setTvNoDataContent.
        this.noDataContent = noDataContent
    }

    /**
     * ![Annotation] 设置EmptyLayout点击事件监听
     * [listener] 监听
     */
    fun setOnLayoutClickListener(listener: View.OnClickListener) {
        onLayoutClickListener = listener
    }

    /**
     * ![Annotation] 设置tvNoDataContent
     */
    fun setTvNoDataContent() {
        // The empty initial value falls back to the default text.
        if (noDataContent != "") {
            messageView.text = noDataContent
        } else {
            messageView.text = "Tidak ada konten"
        }
    }

    override fun setVisibility(visibility: Int) {
        // Any GONE, whether from setErrorType or an outside caller, records the hidden state;
        // VISIBLE and INVISIBLE leave errorState unchanged.
        if (visibility == View.GONE) this.errorState = stateHidden
        super.setVisibility(visibility)
    }
}

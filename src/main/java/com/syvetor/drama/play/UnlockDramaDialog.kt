/*
 * Shows a modal dialog that offers to unlock an episode of a drama, with one of several layouts
 * chosen by a style number. show() stores the drama, episode and style, then optionally starts an
 * auto-open countdown driven by a remote config value. Each close path (open button, close button,
 * back key, countdown timeout) first stores its matching callback in runnable. callDismiss then
 * stops the timer and runs that callback, so exactly one of them fires per dismissal.
 * enableStartOpenTimber and enableBackPressedCancel only take effect if set before show().
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {


    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null


     /**
      * Resolved lazily on first access, so they must not be read before the content view exists;
      * each is nullable because a given style's layout may lack that view.
      */
     private val tvTitle : TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
     private val tvSubTitle : TextView? by lazy { findViewById<TextView>(R.id.tv_sub_title) }
     private val tvUnlockitle : TextView? by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
     private val tvTitleContent : TextView? by lazy { findViewById<TextView>(R.id.tv_title_content) }
     private val ivLottieAnimationView : LottieAnimationView? by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
     private val timberTv : TextView? by lazy { findViewById<TextView>(R.id.timber_tv) }

     private val canGetMoneyTv : TextView? by lazy { findViewById<TextView>(R.id.tv_can_get_money) }
     private val tvUnlockTitle1 : TextView? by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
     private val tvUnlockTitle2 : TextView? by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }
     private val ivOpen : ImageView? by lazy { findViewById<ImageView>(R.id.iv_open) }


    /**
     * Must be set before the dialog is built, because both getLayoutResource and init branch on
     * it; show(dramaItem, episode, style) assigns it before calling show().
     */
    private var style = 1
    var addBalance: String? = null
    val TAG = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    private var isEnableStartOpenTimber = false
    /**
     * Total seconds of the auto-open countdown, taken from redPacketAutoOpenSec; it stays 0 when
     * no config arrives, which hides the timer.
     */
    private var countDownTotalSecond = 0.toDouble()

    /**
     * Number of unpaused ticks already counted; it grows by one per tick and is the offset
     * subtracted from the total.
     */
    private var countDownSecond = 0.toDouble()

    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            DataCenter.instance.getFastAdConfig() {
                it?.let {
                    countDownTotalSecond = it.redPacketAutoOpenSec.toDouble()
                }

                if (countDownTotalSecond > 0){
                    timberTv?.let { view ->
                        view.visibility = View.VISIBLE
                        view.text = "${countDownTotalSecond.toInt()}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}"
                        startOpenTimber()
                    }
                }else {
                    timberTv?.visibility = View.GONE
                }
            }
        } else {
            timberTv?.visibility = View.GONE
        }
    }

    fun enableStartOpenTimber(enable : Boolean){
        isEnableStartOpenTimber = enable
    }

    /**
     * Callbacks supplied by the caller; all but gotoMemberRunnable are picked into runnable and
     * run only after the dialog dismisses.
     */
    var gotoMemberRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var openRunnable: Runnable? = null

    /**
     * Pending action for the current dismissal, overwritten by whichever close path happens last
     * and run in callDismiss.
     */
    private var runnable: Runnable? = null


    override fun getLayoutResource(): Int {
        // Styles 2, 3, 4 and 7 have their own layouts; any other value, including 1 and 8, uses
        // the default layout.
        return when (style) {
            3 -> R.layout.gz_drama_un_lock_drama_dialog3
            2 -> R.layout.gz_drama_un_lock_drama_dialog2
            4 -> R.layout.gz_drama_un_lock_drama_dialog4
            7 -> R.layout.gz_drama_un_lock_drama_dialog7
            else -> R.layout.gz_drama_un_lock_drama_dialog
        }
    }

    var enableBackPressedCancel = false

    override fun init() {
        super.init()

        // Read here, so enableBackPressedCancel must be set before the dialog is created.
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false) //点击外部不关闭

        // Style 8 keeps the default layout but swaps the open button image; style 7 falls into the
        // default text branch.
        when (style) {
            2 -> {
                tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                tvSubTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            }
            3 -> {
                tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            }
            4 -> {
                tvTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                tvSubTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            }

            8 -> {
                tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                tvSubTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
            }
            else -> {
                tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                tvSubTitle?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            }


        }

        findViewById<View>(R.id.iv_open)?.let {
            it.setOnClickListener {
                runnable = openRunnable
                dismiss()
            }
        }

        findViewById<View>(R.id.iv_close)?.let {
            it.setOnClickListener {
                runnable = closeRunnable
                dismiss()
            }
        }

        findViewById<View>(R.id.iv_member)?.let {
            it.setOnClickListener {
                // Clears the pending action and does not dismiss, so the dialog stays open while
                // the member callback runs.
                runnable = null
                gotoMemberRunnable?.run()
            }
        }


        DataCenter.instance.getGlobalAdAwardTicket().let {
            tvUnlockitle?.text ="${it}"
        }

    }

    override fun callDismiss() {
        super.callDismiss()
        // Disposing here stops any remaining ticks from firing a second dismissal after the dialog
        // is gone.
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    override fun onBackPressed() {

        // Set before super so that, when the dialog is cancelable and closes from the back key,
        // callDismiss runs the back callback.
        runnable = backPressedRunnable

        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        var dramaName = dramaItem?.dramaName

        // Names longer than 8 characters are cut to their first 7 plus a suffix; for example a
        // 10-character name keeps 7, while an 8-character name is shown whole.
        if (dramaName != null && dramaName.length > 8) {
            dramaName = "${dramaName.substring(0, 7)}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}"
        }

        // A null addBalance leaves the money view untouched, an empty one shows fixed text, and
        // any other value is wrapped between two fixed pieces and rendered as HTML.
        if (addBalance != null) {

            var content: String? = null
            if(addBalance?.equals("")?: false){
                content = "${StringDecoder.decode(byteArrayOf(),byteArrayOf())}"
            }else{
                content = "${StringDecoder.decode(byteArrayOf(),byteArrayOf())}$addBalance${StringDecoder.decode(byteArrayOf(),byteArrayOf())}"
            }

            canGetMoneyTv?.text = Html.fromHtml(content)

            canGetMoneyTv?.visibility = View.VISIBLE
        }

        // String templates print a null drama name or episode name as the text null.
        tvTitleContent?.text = "$dramaName ${episode?.episodeName}"
    }


    private var openTimberDisposable : Disposable? = null
    fun pauseOpenTimber(){

        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val countDownStr = StringDecoder.decode(byteArrayOf(),byteArrayOf())+"$countDownTotalSecond"
        // Only raises the flag; the running interval keeps ticking but skips each tick, so the
        // remaining time is held rather than lost.
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val countDownStr_ = StringDecoder.decode(byteArrayOf(),byteArrayOf())+"$countDownTotalSecond"
    }

    fun resumeOpenTimber(){
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val countDownStr = StringDecoder.decode(byteArrayOf(),byteArrayOf())+"$countDownTotalSecond"

        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val countDownStr_ = StringDecoder.decode(byteArrayOf(),byteArrayOf())+"$countDownTotalSecond"

    }

    fun show(dramaItem : DramaItem?, episode: DramaItem.Episode?, style: Int) {


        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()
        // Runs after show() so the timer view exists; the config arrives through a callback, so
        // the countdown may start a little later.
        checkStartOpenTimber()


    }

    private var pauseOpenCountDown = false

    private fun startOpenTimber() {

        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val countDownStr = StringDecoder.decode(byteArrayOf(),byteArrayOf())+"$countDownTotalSecond"

        // Ticks every second on the main thread. With a total of 5, the first tick shows 4, and
        // the fifth tick (offset 4) computes 0 and dismisses with openTimeOutRunnable, about 5
        // seconds after start plus any paused time.
        openTimberDisposable = Observable.interval(1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {

            // A paused tick returns before the increment, so the countdown resumes at the same
            // value.
            if (pauseOpenCountDown){
                return@subscribe
            }
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            val countDownStr = StringDecoder.decode(byteArrayOf(),byteArrayOf())+"$countDownSecond"

            val countDownTime = (countDownTotalSecond - 1 - countDownSecond).toInt()


            timberTv?.text = "${countDownTime}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}"

            if (countDownTime <= 0){

                // Disposed before dismissing so no further tick can run while the dialog closes.
                openTimberDisposable?.dispose()

                runnable = openTimeOutRunnable
                dismiss()
            }else {
                countDownSecond ++
            }
        }
    }



}

/*
 * Shows the rider's identity card as a dialog with no title bar. On creation it reads the rider's
 * details from shared preferences, falling back to "--", or to empty for the photo and tag. It
 * fills the card's text views and loads the organisation logo and rider photo with Glide. The
 * close icon dismisses the dialog.
 */
package com.garlafen.dtdc.riderapp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.RiderUtils.getOrgLogoUrl
import com.garlafen.dtdc.riderapp.utils.RiderUtils.getSharedPrefs

class ProfileIdCardDialog(context: Context) : Dialog(context), View.OnClickListener {

    init {
        // Lets the back key close the card.
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val back = window
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        back?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_profile_id)

        getSharedPrefs(context).getString("RIDER_ID", "--") ?: "--"
        val name =
            getSharedPrefs(context).getString("RIDER_NAME", "--") ?: "--"
        val code =
            getSharedPrefs(context).getString("RIDER_CODE", "--") ?: "--"
        val hubCode =
            getSharedPrefs(context).getString("HUB_CODE", "--") ?: "--"
        val number =
            getSharedPrefs(context).getString("shared_pref_phone", "--") ?: "--"
        val bloodGroup =
            getSharedPrefs(context).getString("SHARED_PREF_WORKER_BLOOD_GROUP", "--") ?: "--"
        val dateOfJoining =
            getSharedPrefs(context).getString("SHARED_PREF_WORKER_DATE_OF_JOINING", "--") ?: "--"
        val workerImage =
            getSharedPrefs(context).getString("SHARED_PREF_WORKER_IMAGE", "") ?: ""

        val orgLogo = getOrgLogoUrl(context)

        val essentialTag =
            getSharedPrefs(context).getString("SHARED_PREF_WORKER_ESSENTIAL_TAG", "") ?: ""
        // The tag view is hidden when no tag is stored and shown otherwise; its text is set
        // further down.
        findViewById<TextView>(R.id.tvEssentialTag).visibility = if (essentialTag.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvRiderNameIDCard).text = name
        findViewById<TextView>(R.id.tvRiderCodeIDCard).text = code
        findViewById<TextView>(R.id.tvHubNameIDCard).text = hubCode
        findViewById<TextView>(R.id.tvMobileNumberIDCard).text = number
        findViewById<TextView>(R.id.tvBloodGroup).text = bloodGroup
        findViewById<TextView>(R.id.tvDOJCard).text =  RiderUtils.convertTZDate(dateOfJoining,"dd MMM yyyy")
        findViewById<TextView>(R.id.tvEssentialTag).text = essentialTag

        // Crops the photo to fill the view first, then rounds the corners of the cropped bitmap
        // with a 16 pixel radius.
        val requestOptions = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(16))

        // The logo gets no transform and is cached on disk in both its source and decoded form.
        Glide.with(context).load(orgLogo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(findViewById<ImageView>(R.id.ivOrgLogoIDCard))

        // The placeholder shows while the photo loads and stays in its place if the load fails.
        Glide.with(context).load(workerImage)
            .apply(requestOptions)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(findViewById<ImageView>(R.id.ivWorkerImage))

        findViewById<ImageView>(R.id.ivCloseIdCard).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Matches by identity against the close icon, the only view given this listener.
            findViewById<ImageView>(R.id.ivCloseIdCard) -> {
                dismiss()
            }
        }
    }


}

/*
 * Handles clicks on the feedback screen. Mode 0 just closes the activity; any other mode checks
 * both input fields and submits them. On submit it builds a JSON body from the feedback and
 * contact text and posts it asynchronously through the shared Retrofit client. It then closes the
 * activity without waiting for the reply and shows a toast through the shared pendingToast slot.
 */
package app.legal

import android.view.View
import android.widget.Toast
import app.api.ApiService
import app.callback.LambdaCallback
import app.grid.MultiActionCallback
import app.network.ApiClient
import app.widget.dialog.pendingToast
import com.google.gson.Gson
import com.callato.general.ui.activity.FeedbackActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackClickListener(
    private val activity: FeedbackActivity,
    private val mode : Int
) : View.OnClickListener{
    override fun onClick(view: View) {
        if(mode == 0){
            activity.finish()
        }else{
            // Feedback is checked before contact, so if both are empty only the feedback-empty
            // toast appears.
            if (activity.binding.feedbackInput.text.toString().isNotEmpty()){
                if (activity.binding.contactInput.text.toString().isNotEmpty()){
                    // The keys "value" and "user" become the field names in the posted JSON
                    // object.
                    val map = HashMap<String, String>()
                    map["value"] = activity.binding.feedbackInput.text.toString()
                    map["user"] = activity.binding.contactInput.text.toString()
                    val cl = MultiActionCallback(view,12)
                    val headers = ApiClient.headers()
                    ApiClient.retrofit.create(ApiService::class.java).post(headers, "/1.1/classes/Feedback",
                        Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())).enqueue(LambdaCallback(cl))
                    // finish runs right after enqueue, so the toast shows whatever the request's
                    // outcome turns out to be.
                    activity.finish()
                    // Cancelling the shared pendingToast first stops toasts from piling up.
                    pendingToast?.cancel()
                    pendingToast = Toast.makeText(activity,"感谢您的反馈",Toast.LENGTH_LONG)
                    pendingToast?.show()
                }else{
                    pendingToast?.cancel()
                    pendingToast = Toast.makeText(activity,"联系方式不能为空",Toast.LENGTH_LONG)
                    pendingToast?.show()
                }
            }else{
                pendingToast?.cancel()
                pendingToast = Toast.makeText(activity,"意见不能为空",Toast.LENGTH_LONG)
                pendingToast?.show()
            }

        }
    }
}

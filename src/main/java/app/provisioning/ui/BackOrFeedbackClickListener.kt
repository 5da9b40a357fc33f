/*
 * Handles clicks on the connection-failed screen: action 0 or 1 goes back through the host
 * activity, and any other action opens the feedback form.
 */
package app.provisioning.ui

import android.content.Intent
import android.view.View
import feedbacktype.FeedbackIssueType
import feedbacktype.FeedbackSource
import com.smarthome.feedback.FeedbackFormActivity
import com.smarthome.feedback.model.FeedbackContext
import com.smarthome.provisioning.ConnectionFailedFragment

class BackOrFeedbackClickListener(
    val fragment: ConnectionFailedFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                this.fragment.requireActivity().onBackPressed()
            }

            1 -> {
                this.fragment.requireActivity().onBackPressed()
            }

            else -> {
                // Tags the report as a pairing failure about device binding, with the third
                // argument left null.
                val feedbackContext = FeedbackContext(
                    FeedbackSource.PAIRING_FAILURE,
                    FeedbackIssueType.DEVICE_BINDING, null
                )
                // The context travels in the intent under the extra_feedback_context key, and the
                // fragment, not its activity, starts the form.
                fragment.startActivity(Intent(this.fragment.requireContext(), FeedbackFormActivity::class.java).putExtra("extra_feedback_context", feedbackContext))
            }
        }
    }
}

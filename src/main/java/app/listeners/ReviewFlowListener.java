/*
 * Drives an in-app review request and closes the gaming activity afterwards. Id 0 handles the task
 * that fetches review info: on success it launches the review flow with that info and chains an id
 * 1 listener onto the launch task; on cancellation or failure it finishes the activity at once. Id
 * 1, or any other id, finishes the activity when its task completes, whatever the outcome.
 */
package app.listeners;

import checks.KotlinChecks;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.quanoro.application.activity.MainGamingActivity;

public final class ReviewFlowListener
  implements OnCompleteListener {
  public final int caseId;
  public final MainGamingActivity activity;

  public ReviewFlowListener(MainGamingActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final void onComplete(Task task) {
    switch (this.caseId) {
      case 0: {
        var activity = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        KotlinChecks.checkNotNullParameter("task", task);
        // Cancelled and failed requests take the same path, and both close the activity without
        // showing a review.
        if (task.isSuccessful()) {
          ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
          ReviewManager reviewManager = activity.getReviewManager();
          Task result = reviewManager.launchReviewFlow(activity, reviewInfo);
          KotlinChecks.checkNotNullExpressionValue("launchReviewFlow(...)", result);
          // Closes the activity once the review flow has finished.
          result.addOnCompleteListener(new ReviewFlowListener(activity, 1));
        } else if (task.isCanceled()) {
          activity.finish();
        } else {
          activity.finish();
        }
        return;
      }
      default: {
        var activity = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        KotlinChecks.checkNotNullParameter("it", task);
        activity.finish();
        return;
      }
    }
  }
}

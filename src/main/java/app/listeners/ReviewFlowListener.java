package app.listeners;

import app.checks.KotlinChecks;
import app.review.ReviewLauncher;
import app.reviewdata.ReviewData;
import app.tasks.ResultTask;
import app.tasks.ResultTaskImpl;
import app.tasks.TaskCompleteListener;
import com.quanoro.application.activity.MainGamingActivity;

public final class ReviewFlowListener
  implements TaskCompleteListener {
  public final int caseId;
  public final MainGamingActivity activity;

  public ReviewFlowListener(MainGamingActivity activity, int id) {
    this.caseId = id;
    this.activity = activity;
  }

  @Override
  public final void onTaskComplete(ResultTask task) {
    // Case 0 handles the review-info request, and any other id handles the end of the launched
    // flow. Every path ends in finish().
    switch (this.caseId) {
      case 0: {
        var MainGamingActivityCaseZero = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", MainGamingActivityCaseZero);
        KotlinChecks.checkNotNullParameter("task", task);
        // On success, finish is deferred until the review flow completes. Canceled and failed
        // requests finish at once.
        if (task.isSuccessful()) {
          ReviewData reviewInfo = (ReviewData) task.getResult();
          ReviewLauncher reviewManager = MainGamingActivityCaseZero.getReviewManager();
          ResultTaskImpl result = reviewManager.launchReviewFlow(MainGamingActivityCaseZero, reviewInfo);
          KotlinChecks.checkNotNullExpressionValue("launchReviewFlow(...)", result);
          // Closes the activity once the review flow has finished.
          result.addOnCompleteListener(new ReviewFlowListener(MainGamingActivityCaseZero, 1));
        } else if (task.isCanceled()) {
          MainGamingActivityCaseZero.finish();
        } else {
          MainGamingActivityCaseZero.finish();
        }
        return;
      }
      default: {
        var MainGamingActivityCaseDefault = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", MainGamingActivityCaseDefault);
        KotlinChecks.checkNotNullParameter("it", task);
        // Finishes whatever the outcome of the flow task.
        MainGamingActivityCaseDefault.finish();
        return;
      }
    }
  }
}

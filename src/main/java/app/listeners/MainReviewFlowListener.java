/*
 * Runs the in-app review sequence for a MainActivity and closes the activity when it ends. Kind 0
 * receives the result of the review info request; on success it launches the review flow and
 * chains a kind 1 listener onto that flow's task, and otherwise it finishes at once. Kind 1
 * finishes the activity whatever the flow's result.
 */
package app.listeners;

import com.quanoro.application.activity.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import checks.KotlinChecks;

public final class MainReviewFlowListener implements OnCompleteListener {
    public final int kind;
    public final MainActivity activity;

    public MainReviewFlowListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                KotlinChecks.checkNotNullParameter("task", task);
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager reviewManager = mainActivity.reviewManager;
                    // reviewManager must be set on the activity before the request completes; if
                    // it is unset, the call ends in an exception and the activity is not finished.
                    if (reviewManager == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("reviewManager");
                        throw null;
                    }
                    Task flowTask = reviewManager.launchReviewFlow(mainActivity, reviewInfo);
                    KotlinChecks.checkNotNullExpressionValue("launchReviewFlow(...)", flowTask);
                    // Finishing is left to the kind 1 listener, so the activity stays open until
                    // the review flow completes.
                    flowTask.addOnCompleteListener(new MainReviewFlowListener(mainActivity, 1));
                    return;
                } else if (task.isCanceled()) {
                    mainActivity.finish();
                    return;
                } else {
                    mainActivity.finish();
                    return;
                }
            default:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                KotlinChecks.checkNotNullParameter("it", task);
                mainActivity.finish();
                return;
        }
    }
}

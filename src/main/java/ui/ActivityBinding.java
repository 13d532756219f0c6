package ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * View binding shared by two layouts, told apart by kind: 1 is activity_plus_soundwave (the plus
 * button and three upgrade buttons), 2 is activity_report (counter, message box, its layout and
 * the send button). The fields of the other layout stay null.
 */
public final class ActivityBinding {
    public final CoordinatorLayout root;
    public View plusButton;
    public View upgradeButton;
    public View upgradeButton2;
    public View upgradeButton3;
    public View counter;
    public View msgBox;
    public View msgLayout;
    public View sendReport;

    public ActivityBinding(CoordinatorLayout root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        if (kind == 1) {
            this.plusButton = first;
            this.upgradeButton = second;
            this.upgradeButton2 = third;
            this.upgradeButton3 = fourth;
        } else {
            this.counter = first;
            this.msgBox = second;
            this.msgLayout = third;
            this.sendReport = fourth;
        }
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}

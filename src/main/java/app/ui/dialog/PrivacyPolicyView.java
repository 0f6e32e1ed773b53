/*
 * Shows the privacy-policy notice and reports one of three integer choices to a ChoiceListener: 0
 * when the policy title is tapped, 1 for refuse and 2 for agree. Every choice also dismisses the
 * dialog. showPolicyText stores the listener and builds the clickable text, so it must follow
 * bindViews, which sets up the span-aware text view and the two buttons.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * @desc 用户隐私协议对话窗
 */
public class PrivacyPolicyView extends BaseDialog {

    public String policyContent =
            "        欢迎使用蓝天绿叶APP。我们非常重视您\n" +
                    "的个人信息和隐私保护，在您使用“蓝天绿叶”服务之\n" +
                    "前，请您务必审慎阅读《用户隐私政策》，并充分理\n" +
                    "解协议条款内容。我们将严格按照您同意的各项条款\n" +
                    "使用您的个人信息，以便为您提供更好的服务。";

    public String linkText = "《用户隐私政策》";

    public QMUISpanTouchFixTextView policyText;

    public ChoiceListener choiceListener;

    public PrivacyPolicyView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        policyText = (QMUISpanTouchFixTextView) dialog.findViewById(R.id.info_content);
        // Installs the movement method that the touchable spans rely on to receive taps.
        policyText.setMovementMethodDefault();

        dialog.findViewById(R.id.agree_text).setOnClickListener(this::onAgreeClicked);
        dialog.findViewById(R.id.disagree_text).setOnClickListener(this::onRefuseClicked);
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // Back and outside touches cannot close the dialog, so the user must make one of the three
        // choices.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    private void onAgreeClicked(View unused) {
        finishWithChoice(2);
    }

    private void onRefuseClicked(View unused) {
        finishWithChoice(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_companion;
    }

    public final void finishWithChoice(int choice) {
        if (choiceListener != null) {
            choiceListener.onChoice(choice);
        }

        dismiss();
    }

    public void showPolicyText(ChoiceListener listener) {
        this.choiceListener = listener;

        SpannableString spannableString = new SpannableString(policyContent);
        int start = 0;

        int position = 0;
        // Each search starts at the end of the previous match, so every occurrence of linkText
        // gets its own span, and the loop stops when indexOf returns -1. The current content holds
        // the title once, which gives one span.
        while ((position = policyContent.indexOf(linkText, start)) > -1) {
            int end = position + linkText.length();

            QMUITouchableSpan linkSpan = new QMUITouchableSpan(
                    context.getResources().getColor(R.color.colorBlue),
                    context.getResources().getColor(R.color.colorBlue2),
                    context.getResources().getColor(R.color.colorTrans),
                    context.getResources().getColor(R.color.colorTrans)) {

                @Override
                public void onSpanClick(View widget) {
                    //查看协议
                    finishWithChoice(0);
                }
            };

            // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join the span, but not
            // text inserted at its end.
            spannableString.setSpan(linkSpan, position, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            start = end;
        }

        policyText.setText(spannableString);
    }
    //<editor-fold desc="ChoiceListener">

    public interface ChoiceListener {
        void onChoice(int which);
    }
    //</editor-fold>
}

/*
 * Wraps an inflated agreement dialog view and looks up its three text views once, at bind time;
 * AbstractFragmentDialog reaches the static bind(View) by reflection.
 */
package com.garsafen.chat.databinding;

import android.view.View;
import android.widget.TextView;
import com.garsafen.chat.R;

/**
 * The binding that data binding generates from layout/dialog_user_agreement.xml, written out.
 */
public final class DialogUserAgreementBinding {
  private final View rootView;
  public final TextView tvBtn;
  public final TextView tvBtnNo;
  public final TextView tvDeal;

  private DialogUserAgreementBinding(View rootView) {
    this.rootView = rootView;
    // findViewById gives null for an id the view lacks, so these fields can be null instead of
    // failing here.
    tvBtn = rootView.findViewById(R.id.tv_btn);
    tvBtnNo = rootView.findViewById(R.id.tv_btn_no);
    tvDeal = rootView.findViewById(R.id.tv_deal);
  }

  public View getRoot() {
    return rootView;
  }

  public static DialogUserAgreementBinding bind(View rootView) {
    return new DialogUserAgreementBinding(rootView);
  }
}

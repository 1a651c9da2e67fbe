package com.valrevan.gps.listener;

import android.view.View;

import com.valrevan.gps.bean.PackageBean;

/** Click on the pay button of a service view, with the chosen package and pay type. */
public interface OnViewClickListener {
    void onClick(View view, PackageBean selectedPackage, int payType);
}

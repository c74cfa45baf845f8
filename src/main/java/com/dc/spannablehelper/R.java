package com.dc.spannablehelper;

public final class R {

}

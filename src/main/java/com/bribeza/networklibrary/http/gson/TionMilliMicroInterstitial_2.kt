package com.bribeza.networklibrary.http.gson

import com.google.gson.ToNumberPolicy
import com.google.gson.ToNumberStrategy

/** Numbers read into Object or Map fields: whole numbers as Long, others as Double (Gson's own policy). */
class TionMilliMicroInterstitial_2 : ToNumberStrategy by ToNumberPolicy.LONG_OR_DOUBLE

package com.bribeza.networklibrary.http.core

import EnPsychoDeBroad.TionMilliMicroInterstitial_2

/** File downloads (voice, images) by full url: plain requests. */
class DownloadHost : TionMilliMicroInterstitial_2 by DefaultHttpConfig()

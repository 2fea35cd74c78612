package com.bribeza.networklibrary.http.core

import EnPsychoDeBroad.TionMilliMicroInterstitial_2

/** The business API host: requests encrypted and signed with the business server's keys. */
class ApiHost : TionMilliMicroInterstitial_2 by AltCipherHttpConfig()

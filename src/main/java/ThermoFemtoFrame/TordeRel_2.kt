package ThermoFemtoFrame

/** The chat's name for the ad SDK's show callback (closed, failed, shown, clicked, impression, rewarded). */
typealias TordeRel_2 = com.telsavio.telsavio.listener.TordeRel_2

// Stand-in for the AdMob mediation adapter class (see com/google/android/gms/ads/MobileAds.kt);
// requests name it only as the key of their extras.
package com.google.ads.mediation.admob

class AdMobAdapter

#!/usr/bin/env bash
# Make the AARs' resources (compiled for aapt2) acceptable to Debian's aapt 10 (aapt1, API 29).
# Usage: patch-aar-res.sh RES_WORK_DIR   (the copies made by android-res.sh; the AARs stay untouched)
set -euo pipefail
W=$1
# 1. aapt2 writes <id name="x"/>; aapt1 wants <item type="id" name="x"/>.
grep -rlZ --include='*.xml' '<id ' "$W" | xargs -0 -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
# 2. API 29's framework-res.apk lacks android:lStar and the android:windowSplashScreen* attributes: drop
#    core's reference to android:lStar and core-splashscreen's values-v31 (the app inflates neither).
grep -rlZ --include='*.xml' '<attr name="android:lStar"/>' "$W" | xargs -0 -r sed -i '/<attr name="android:lStar"\/>/d'
rm -rf "$W"/core-splashscreen-*/values-v31

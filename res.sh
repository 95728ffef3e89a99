#!/bin/bash
# Unpacks each AAR, puts its classes on the class path (target/classes) and compiles the app's and
# all AARs' resources with Debian's aapt into R classes and target/resources.ap_; then writes the
# R2 copies that ButterKnife's constant ids need.
set -e
t=target; mkdir -p $t/classes $t/generated-sources/r
res=(); pkgs=()
for f in $t/aar/*.aar; do d=${f%.aar}; mkdir -p $d; unzip -qo $f -d $d; done
for a in $t/aar/*/; do
  [ -f $a/classes.jar ] && unzip -qo $a/classes.jar -d $t/classes
  for j in $a/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  [ -d $a/res ] && res+=(-S $a/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml | head -1))
done
python3 jetify.py $t/classes/com/alibaba
# the packages the code imports R or R2 from
own=(com.cytelor.esp.home com.cytelor.esp.login com.cytelor.esp.mine com.cytelor.esp.main
  com.cytelor.esp.splash com.cytelor.esp.commonres com.cytelor.esp.commonsdk com.cytelor.esp.debug
  com.gh.esp.webview com.gh.esp.debug com.calvatra.trtc com.calvatra.tencentkit com.calvatra.zxing
  com.fenritec.tiptextviews)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}:${own[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F $t/resources.ap_
for p in "${own[@]}"; do
  d=$t/generated-sources/r/${p//.//}
  sed 's/public final class R {/public final class R2 {/' $d/R.java > $d/R2.java
done

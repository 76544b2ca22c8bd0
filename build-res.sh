#!/bin/bash
# Run by the pom: unpacks the AARs; aapt makes R and the resources apk.
set -e
cd target/aar
for f in *.aar; do
  d=${f%.aar}
  [ -d $d ] && continue
  unzip -qo $f -d $d
  # forms that aapt 10 can't read
  if [ -f $d/res/values/values.xml ]; then sed -i -E 's/<id name=/<item type="id" name=/;' $d/res/values/values.xml; fi
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d ../classes; fi; done
done
# QMUI's only layouts that need ConstraintLayout, which no view here uses
rm -f qmui*/res/layout/qmui_{common_list_item,empty_view}.xml
# the old support library's attributes clash with androidx's
res=$(ls -d */res | grep -v 'support-compat\|coordinatorlayout-28' | sed 's/^/-S /')
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | tr '\n' :)
rm -rf ../r && mkdir ../r
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res $res -A ../../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J ../r -F ../res.apk --extra-packages ${pkgs}com.template.common:com.template.user
javac -nowarn --release 8 -d ../classes $(find ../r -name R.java)

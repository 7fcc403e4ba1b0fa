set -e
mkdir -p build
cd build
apt-get update
apt-get install -y aapt
tar xzf $(npm pack -q @capacitor/android@7.6.10)
c=package/capacitor
for a in org.apache.ivy:ivy:2.5.2 org.robolectric:android-all:14-robolectric-10818077; do mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=.; done
{ echo '<ivy-module version="2.0"><info organisation="a" module="b"/><dependencies defaultconf="default">'
printf ' implementation "%s"\n' junit:junit:4.13.2 org.robolectric:robolectric:4.18.1 org.robolectric:android-all:15-robolectric-14663667-2 |
awk -F"[\"':$]" '/hasProp/{v[$2]=$5}/^ *implementation "/{print "<dependency org=\""$2"\" name=\""$3"\" rev=\""$4 v[$5]"\"/>"}' $c/build.gradle -
echo '</dependencies></ivy-module>'; } > ivy.xml
java -jar ivy-2.5.2.jar -ivy ivy.xml -retrieve 'lib/[artifact]-[revision].[ext]'
for a in lib/*.aar; do unzip -qo $a -d ${a%.aar}; done
sed -i 's/<id /<item type="id" /' lib/*/res/values/values.xml
aapt package -f -m -M ../src/main/AndroidManifest.xml -I android-all-14*.jar $(printf -- '-S %s ' $c/src/main/res lib/*/res) --auto-add-overlay -A ../src/main/assets -A $c/src/main/assets -F app.apk -J . --custom-package com.getcapacitor.android --extra-packages $(grep -ohP 'package="\K[^"]*' lib/*/AndroidManifest.xml | paste -sd:)
p=$(ls lib/*.jar lib/*/classes.jar | paste -sd:)
javac -d . -cp $p $(find . ../src -name '*.java')
java -cp .:../src/test/resources:$p org.junit.runner.JUnitCore com.torlatro.optotask.MainActivityTest

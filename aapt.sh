#!/bin/bash
# Run by Maven before javac: unpacks the AARs in target/aar, their classes into target/classes, and
# compiles the app's resources with theirs into R classes (target/gen) and an apk for Robolectric.
set -e
cd target
rm -rf lib gen && mkdir -p lib gen classes test-classes/com/android/tools
res=() packages=
for aar in aar/*.aar; do
    lib=lib/$(basename "$aar" .aar)
    mkdir "$lib" && (cd "$lib" && jar xf "../../$aar")
    (cd classes && jar xf "../$lib/classes.jar")
    if [ -d "$lib/res" ]; then
        # aapt1 reads no <id name=…/>, nor ConstraintLayout in two QMUI layouts that the app leaves unused.
        find "$lib/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        find "$lib/res" \( -name qmui_common_list_item.xml -o -name qmui_empty_view.xml \) -delete
        res+=(-S "$lib/res")
        packages+=:$(grep -o 'package="[^"]*"' "$lib/AndroidManifest.xml" | cut -d'"' -f2)
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res "${res[@]}" -A ../src/main/assets --extra-packages "$packages" -J gen -F res.apk
echo "android_resource_apk=$PWD/res.apk" > test-classes/com/android/tools/test_config.properties

#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after the AARs are copied to target/aar:
# puts each AAR's classes in target/classes, then has Debian's aapt make R (target/gen) and the
# packaged resources that Robolectric loads (target/app.ap_) from the app's and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")/.."
res=() packages=()
for aar in target/aar/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then
        # aapt 1 does not know <id name="..."/>; it takes the older <item type="id" name="..."/>.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/gen -F target/app.ap_

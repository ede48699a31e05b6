"""Rewrites AAR values that aapt1 refuses: a declare-styleable that re-declares an android: attr
with a format, or declares one attr twice, or names an attr newer than API 29. Called by build-android.sh on an unpacked AAR's res."""
import pathlib
import re
import shutil
import sys

# Resources for API 31 and later name framework resources that API 29's framework lacks.
for folder in pathlib.Path(sys.argv[1]).glob("*-v3[1-9]*"):
    shutil.rmtree(folder)

for path in pathlib.Path(sys.argv[1]).glob("values*/*.xml"):
    text = path.read_text(encoding="utf-8")
    fixed = re.sub(
        r'<attr [^>]*name="android:[^"]+"[^>]*>',
        lambda tag: re.sub(r'\s+format="[^"]*"', "", tag.group(0)),
        text,
    )

    def dedupe(block):
        seen = set()

        def keep(attr):
            name = attr.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)

        return re.sub(r'<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', keep, block.group(0), flags=re.S)

    fixed = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, fixed, flags=re.S)
    # aapt1 allows no fraction in a <dimen>; the same value as a fraction-format dimen item.
    fixed = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
    # android:lStar (API 31) is unknown to the API 29 framework aapt links against. An app attr
    # named android_lStar keeps the R field (ColorStateListItem_android_lStar) the AAR's code reads.
    fixed = fixed.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    if fixed != text:
        path.write_text(fixed, encoding="utf-8")

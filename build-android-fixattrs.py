"""Rewrites AAR values that aapt1 refuses: a declare-styleable that re-declares an android: attr
with a format, or declares one attr twice, or names an attr newer than API 29. Called by build-android.sh on an unpacked AAR's res."""
import pathlib
import re
import sys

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
    # android:lStar (API 31) is unknown to the API 29 framework aapt links against. An app attr
    # named android_lStar keeps the R field (ColorStateListItem_android_lStar) the AAR's code reads.
    fixed = fixed.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    if fixed != text:
        path.write_text(fixed, encoding="utf-8")

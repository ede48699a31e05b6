"""Rewrites AAR values that aapt1 refuses: a declare-styleable that re-declares an android: attr
with a format, or declares one attr twice. Called by build-android.sh on an unpacked AAR's res."""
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
    if fixed != text:
        path.write_text(fixed, encoding="utf-8")

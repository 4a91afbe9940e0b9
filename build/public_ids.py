#!/usr/bin/env python3
"""Writes a values/public.xml that keeps the resource ids that the sources fix.

The sources hold hand-written R$<type>.java classes (com/gartetro/androidtv/R$color.java,
com/gartetro/keep/commonui/R$string.java, ...). Their numbers stand in code compiled against them,
so the resources they name keep those numbers in the generated R. Only resources that exist in
this build (the aapt symbol list given as the second argument) are declared.
usage: public_ids.py <source root> <R.txt>
"""
import os
import re
import sys
from xml.sax.saxutils import quoteattr

src, symbols = sys.argv[1], sys.argv[2]
field = re.compile(r"public\s+static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")
fixed = {}  # (type, name) -> id
for folder, _dirs, files in os.walk(src):
    for f in files:
        m = re.fullmatch(r"R\$(\w+)\.java", f)
        if not m or m.group(1) in ("styleable", "attr"):
            continue
        with open(os.path.join(folder, f), encoding="utf-8") as fh:
            for name, value in field.findall(fh.read()):
                fixed[(m.group(1), name)] = int(value, 0)

existing = set()
with open(symbols, encoding="utf-8") as fh:
    for line in fh:
        parts = line.split()
        if len(parts) >= 3 and parts[0] == "int":
            existing.add((parts[1], parts[2]))

print('<?xml version="1.0" encoding="utf-8"?>')
print("<resources>")
for (rtype, name), rid in sorted(fixed.items(), key=lambda kv: kv[1]):
    if (rtype, name) in existing:
        print(f"    <public type={quoteattr(rtype)} name={quoteattr(name)} id=\"0x{rid:08x}\" />")
print("</resources>")

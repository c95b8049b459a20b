#!/usr/bin/env python3
"""Make AAR res/ folders (built for aapt2) digestible by Debian's aapt1 (Android 10).

usage: sanitize_res.py --fw-attrs ATTRS.txt --max-api N --out OUTDIR RESDIR [RESDIR ...]

Each RESDIR (an AAR's res/) is copied to OUTDIR/<index>-<name>/res with these rewrites:
  1. <id name="x"/>                      -> <item type="id" name="x"/>     (aapt1 knows no <id> tag)
  2. <macro name="m">V</macro>           -> removed; every "@macro/m" in any lib is replaced by V
                                            (aapt2 macros, used by material >= 1.7)
  3. duplicate <attr> inside one <declare-styleable> -> first kept; format= dropped from
     <attr name="android:X" format=..> (aapt1: "already been defined"; constraintlayout 2.1.x)
  3a. <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item> (aapt1: "Fraction types not allowed")
  3b. "@id/x" -> "@+id/x" in non-values XML (aapt2 allows forward references; material layouts)
  4. folders with a -vNN qualifier, NN > --max-api   -> dropped (their content targets newer framework)
  5. references to android: attributes that the framework given by --fw-attrs lacks
     (e.g. android:lStar, android:fontVariationSettings on API 29):
       - <attr name="android:X"/> in a declare-styleable  -> dropped   (android:lStar: see prepare.py)
       - <item name="android:X">..</item> in a style      -> dropped
       - android:X="..." attribute in an XML file          -> dropped
       - "?android:attr/X" / "@android:attr/X" values     -> item/attribute dropped
  6. <aapt:attr> inline resources are NOT extracted (aapt1 stores them verbatim); they are only
     reported.
Prints a summary of every change.
"""
import argparse, os, re, shutil, sys
from collections import Counter

ap = argparse.ArgumentParser()
ap.add_argument('--fw-attrs', required=True)
ap.add_argument('--max-api', type=int, required=True)
ap.add_argument('--out', required=True)
ap.add_argument('resdirs', nargs='+')
o = ap.parse_args()
fw = set(l.strip() for l in open(o.fw_attrs) if l.strip())
stats = Counter()
changed_files = Counter()

def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0

# pass 1: copy, collect macros
if os.path.exists(o.out):
    shutil.rmtree(o.out)
copies = []
for i, rd in enumerate(o.resdirs):
    rd = rd.rstrip('/')
    name = os.path.basename(os.path.dirname(rd))
    dst = os.path.join(o.out, f'{i:03d}-{name}', 'res')
    os.makedirs(dst)
    for folder in sorted(os.listdir(rd)):
        if api_of(folder) > o.max_api:
            stats['dropped folder -vNN > max-api'] += 1
            continue
        shutil.copytree(os.path.join(rd, folder), os.path.join(dst, folder))
    copies.append(dst)

macros = {}
macro_re = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
for dst in copies:
    for root, _, files in os.walk(dst):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                p = os.path.join(root, f)
                t = open(p, encoding='utf-8').read()
                for m in macro_re.finditer(t):
                    macros[m.group(1)] = m.group(2).strip()
for _ in range(5):  # macros may point to macros
    for k, v in list(macros.items()):
        if v.startswith('@macro/'):
            macros[k] = macros.get(v[len('@macro/'):], v)

attr_ref = re.compile(r'[?@]android:attr/([A-Za-z0-9_]+)')

def missing_android_attr(s):
    for m in attr_ref.finditer(s):
        if m.group(1) not in fw:
            return m.group(1)
    return None

def fix_values(t, p):
    t2 = macro_re.sub('', t)
    if t2 != t:
        stats['macro definitions removed'] += t.count('<macro ')
    t = t2
    t, n = re.subn(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    stats['<dimen>N%</dimen> -> <item type="dimen">'] += n
    t, n = re.subn(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    stats['<id> -> <item type="id">'] += n
    t, n = re.subn(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
    stats['<id> -> <item type="id">'] += n

    def fix_styleable(m):
        body = m.group(2)
        seen = set()
        out = []
        for piece in re.split(r'(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)', body, flags=re.S):
            mm = re.match(r'<attr\b[^>]*?name="([^"]+)"', piece)
            if mm:
                an = mm.group(1)
                if an in seen:
                    stats['duplicate styleable attr dropped'] += 1
                    continue
                if an.startswith('android:') and an[8:] not in fw:
                    stats['styleable android attr unknown to fw dropped'] += 1
                    stats['  - ' + an] += 1
                    continue
                seen.add(an)
                if an.startswith('android:') and 'format=' in piece:
                    # aapt1: giving a format to a framework attr re-defines it ("already been defined")
                    piece = re.sub(r'\sformat="[^"]*"', '', piece)
                    stats['format= removed from android: attr in styleable'] += 1
            out.append(piece)
        return m.group(1) + ''.join(out) + m.group(3)
    t = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, t, flags=re.S)

    def fix_item(m):
        whole, an, val = m.group(0), m.group(1), m.group(2)
        if an.startswith('android:') and an[8:] not in fw:
            stats['style item with android attr unknown to fw dropped'] += 1
            stats['  - ' + an] += 1
            return ''
        ma = missing_android_attr(val)
        if ma:
            stats['style item whose value uses unknown ?android:attr dropped'] += 1
            stats['  - ?android:attr/' + ma] += 1
            return ''
        return whole
    t = re.sub(r'<item name="([^"]+)"\s*>(.*?)</item>', fix_item, t, flags=re.S)
    # plain values whose value is an unknown framework attr (e.g. <color name=x>?android:attr/colorX</color>)
    return t

def fix_xml(t):
    def fix_attr(m):
        an, val = m.group(1), m.group(2)
        if an not in fw:
            stats['xml android:attribute unknown to fw dropped'] += 1
            stats['  - android:' + an] += 1
            return ''
        ma = missing_android_attr(val)
        if ma:
            stats['xml attribute whose value uses unknown ?android:attr dropped'] += 1
            stats['  - ?android:attr/' + ma] += 1
            return ''
        return m.group(0)
    t = re.sub(r'\sandroid:([A-Za-z0-9_]+)="([^"]*)"', fix_attr, t)
    # aapt2 accepts forward references "@id/x" to ids declared later in the same file; aapt1 needs "@+id/x"
    t, n = re.subn(r'"@id/', '"@+id/', t)
    stats['"@id/" -> "@+id/" in xml files'] += n
    # other attributes whose value is an unknown ?android:attr
    def fix_val(m):
        ma = missing_android_attr(m.group(2))
        if ma:
            stats['xml attribute whose value uses unknown ?android:attr dropped'] += 1
            stats['  - ?android:attr/' + ma] += 1
            return ''
        return m.group(0)
    t = re.sub(r'\s([A-Za-z0-9_]+:[A-Za-z0-9_]+)="([^"]*)"', fix_val, t)
    return t

aapt_inline = []
for dst in copies:
    for root, _, files in os.walk(dst):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            try:
                t = open(p, encoding='utf-8').read()
            except UnicodeDecodeError:
                continue
            orig = t
            if '@macro/' in t:
                n = len(re.findall(r'@macro/[A-Za-z0-9_.]+', t))
                t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
                stats['@macro/ references substituted'] += n
            if os.path.basename(root).startswith('values'):
                t = fix_values(t, p)
            else:
                t = fix_xml(t)
            if 'aapt:attr' in t:
                aapt_inline.append(os.path.relpath(p, o.out))
            if t != orig:
                changed_files[os.path.relpath(p, o.out).split('/')[0]] += 1
                open(p, 'w', encoding='utf-8').write(t)

for k in sorted(stats):
    print(f'{stats[k]:6d}  {k}')
print('files changed per lib:', dict(changed_files))
print(f'{len(aapt_inline)} files keep <aapt:attr> inline XML (aapt1 cannot extract them):')
for p in aapt_inline[:50]:
    print('   ', p)
print('RESDIRS ' + ' '.join(copies))

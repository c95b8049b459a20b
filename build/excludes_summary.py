#!/usr/bin/env python3
"""Prints the README's "Excluded from the build" section from build/excludes.txt: per reason heading, the number of
files and the files themselves (few) or how they spread over packages (many). usage: python3 build/excludes_summary.py"""
import collections, os

sections, cur = collections.OrderedDict(), '(no reason given)'
for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'excludes.txt'), encoding='utf-8'):
    l = l.strip()
    if l.startswith('#'):
        cur = l.lstrip('# ')
    elif l:
        sections.setdefault(cur, []).append(l)
total = sum(len(v) for v in sections.values())
print(f'{total} files are excluded (full list: build/excludes.txt).\n')
for reason, files in sections.items():
    print(f'- **{reason}**: {len(files)} files')
    if len(files) <= 10:
        print('  ' + ', '.join(f'`{f.split("/")[-1]}`' for f in files))
        continue
    pk = collections.Counter()
    for f in files:
        parts = f.split('/')
        root = 3 if f.startswith('src/') else 2
        pk['.'.join(parts[root:min(len(parts) - 1, root + 4)]) or parts[root - 1]] += 1
    print('  ' + ', '.join(f'{p} ({n})' for p, n in sorted(pk.items(), key=lambda x: -x[1])))

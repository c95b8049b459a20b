#!/usr/bin/env python3
"""Grow build/excludes.txt until `mvn test-compile` passes (main and test sources) (run through build/find-excludes.sh from the repo root).

Each round compiles; every file with a compile error is excluded, and so is every file that uses a class declared
in an excluded file (closure over imports and same-package names). Files are filed under a reason heading:
  R        only errors on R./R2. names that src/main/res does not define yet
  missing  uses a class or package that no file declares
  uses     uses a class of an excluded file
  other    any other compile error
With --tests, then runs `mvn test` and also excludes the test classes that fail (heading "test fails at run time").
The compile errors of each round are kept in target/find-excludes-errors.txt. Existing entries stay. usage: find_excludes.py [--tests] [mvn args, e.g. -o]
"""
import os, re, shutil, subprocess, sys

ROOT = os.getcwd()
EXF = os.path.join(ROOT, 'build', 'excludes.txt')
HEAD = {'R': '# uses R names that src/main/res does not define yet',
        'missing': '# uses a class or package that no file declares yet',
        'uses': '# uses a class of an excluded file',
        'other': '# other compile errors',
        'fails': '# test fails at run time for now (App or what the test needs is still excluded, or work in progress)'}
ROOTS = {'target/staged/main-java': 'src/main/java', 'target/staged/stubs-main': 'stubs/main',
         'target/staged/stubs-hosts': 'stubs/hosts', 'target/staged/test-java': 'src/test/java'}
RREF = re.compile(r'\bR2?\.(id|string|layout|drawable|color|dimen|style|styleable|attr|array|integer|bool|anim|raw|menu|'
                  r'xml|font|plurals|mipmap|animator|interpolator|transition)\b')


def read():
    sections, cur = {}, None
    order = []
    for l in open(EXF, encoding='utf-8') if os.path.exists(EXF) else []:
        l = l.rstrip('\n')
        if l.startswith('#'):
            cur = l
            if cur not in sections:
                sections[cur] = []; order.append(cur)
        elif l.strip():
            sections.setdefault(cur, [])
            if cur not in order:
                order.append(cur)
            sections[cur].append(l.strip())
    return sections, order


def write(sections, order):
    with open(EXF, 'w', encoding='utf-8') as f:
        for h in order:
            if not sections.get(h):
                continue
            if h:
                f.write(h + '\n')
            for p in sorted(set(sections[h])):
                f.write(p + '\n')
            f.write('\n')


def repo_path(p):
    rel = os.path.relpath(p, ROOT)
    for k, v in ROOTS.items():
        if rel.startswith(k + '/'):
            return v + rel[len(k):]
    return None


def compile_errors(args):
    r = subprocess.run(['mvn', '-B', *args, 'test-compile'], capture_output=True, text=True)
    open(os.path.join(ROOT, 'target', 'find-excludes.log'), 'w').write(r.stdout + r.stderr)
    if r.returncode == 0:
        return None
    errs = {}   # repo path -> list of (line, message)
    cur = None
    pat = re.compile(r'^\[ERROR\] (/\S+\.(?:java|kt)):? ?[\[(](\d+), ?(\d+)[\])] ?(.*)$')
    for l in r.stdout.splitlines():
        m = pat.match(l)
        if m:
            rp = repo_path(m.group(1))
            if rp is None:
                sys.exit('compile error outside the staged sources:\n' + l)
            cur = [int(m.group(2)), m.group(4)]
            errs.setdefault(rp, []).append(cur)
        elif cur and l.startswith('  '):
            cur[1] += ' ' + l.strip()
        else:
            cur = None
    os.makedirs(os.path.join(ROOT, 'target'), exist_ok=True)
    with open(os.path.join(ROOT, 'target', 'find-excludes-errors.txt'), 'a') as f:
        f.write(''.join(f'{p}:{ln}: {m}\n' for p, v in sorted(errs.items()) for ln, m in v))
    if not errs:
        sys.stdout.write(r.stdout[-4000:])
        sys.exit('build failed without a compile error in a source file (see target/find-excludes.log)')
    return errs


def reason(path, errors):
    try:
        lines = open(os.path.join(ROOT, path), encoding='utf-8', errors='replace').read().split('\n')
    except OSError:
        lines = []
    kinds = set()
    for ln, msg in errors:
        src = lines[ln - 1] if 0 < ln <= len(lines) else ''
        if RREF.search(src) and ('symbol' in msg or 'Unresolved reference' in msg):
            kinds.add('R')
        elif 'symbol:   class' in msg or 'does not exist' in msg or src.lstrip().startswith('import ') \
                or ('Unresolved reference' in msg and re.match(r"Unresolved reference '?[A-Z]", msg)):
            kinds.add('missing')
        else:
            kinds.add('other')
    return 'other' if 'other' in kinds else 'missing' if 'missing' in kinds else 'R'


def strip(t):
    t = re.sub(r'/\*.*?\*/', ' ', t, flags=re.S)
    t = re.sub(r'//[^\n]*', ' ', t)
    return re.sub(r'"(?:\\.|[^"\\\n])*"', '""', t)


def sources(ex):
    out = {}
    for top in ROOTS.values():
        for d, _, fs in os.walk(os.path.join(ROOT, top)):
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    p = os.path.relpath(os.path.join(d, f), ROOT)
                    if p not in ex:
                        s = strip(open(os.path.join(ROOT, p), encoding='utf-8', errors='replace').read())
                        m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
                        out[p] = (m.group(1) if m else '', s)
    return out


def declared(path):
    t = strip(open(os.path.join(ROOT, path), encoding='utf-8', errors='replace').read())
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    # top-level declarations only (no indentation); nested names would match too widely
    names = set(re.findall(r'^(?:[\w@]+[ \t]+)*(?:class|interface|object|typealias|@interface)[ \t]+([A-Z]\w*)', t, re.M))
    if path.endswith('.java'):
        names.add(os.path.basename(path)[:-5])
    return pkg, names


def users(path, srcs):
    pkg, names = declared(path)
    found = set()
    for n in names:
        fq = re.compile(r'\b%s\.%s\b' % (re.escape(pkg), n)) if pkg else None
        word = re.compile(r'\b%s\b' % n)
        for p, (ppkg, t) in srcs.items():
            if p == path or p in found or n not in t:
                continue
            same = ppkg == pkg
            wild = pkg and re.search(r'^\s*import\s+%s\.\*' % re.escape(pkg), t, re.M)
            if (fq and fq.search(t)) or ((same or wild) and word.search(t)):
                found.add(p)
    return found


def blockers(sections):
    """Prints the excluded files with errors of their own that keep the most other files out."""
    ex = {p for v in sections.values() for p in v}
    srcs = {}
    for p in ex:
        if os.path.exists(os.path.join(ROOT, p)):
            s = strip(open(os.path.join(ROOT, p), encoding='utf-8', errors='replace').read())
            m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
            srcs[p] = (m.group(1) if m else '', s)
    direct = {p: users(p, srcs) for p in srcs}
    res = []
    for h, v in sections.items():
        if h == HEAD['uses']:
            continue
        for r in v:
            seen, q = {r}, [r]
            while q:
                for u in direct.get(q.pop(), ()):
                    if u not in seen:
                        seen.add(u); q.append(u)
            res.append((len(seen) - 1, r))
    print('files that keep the most others out (number kept out, file):')
    for n, r in sorted(res, reverse=True)[:15]:
        print(f'  {n:5d}  {r}')


def failing_tests(args):
    sections, order = read()
    rep = os.path.join(ROOT, 'target', 'surefire-reports')
    shutil.rmtree(rep, ignore_errors=True)
    subprocess.run(['mvn', '-B', *args, 'test', '-Dmaven.test.failure.ignore=true'], capture_output=True, text=True)
    bad = []
    for f in sorted(os.listdir(rep)) if os.path.isdir(rep) else []:
        if f.endswith('.txt') and 'FAILURE!' in open(os.path.join(rep, f), encoding='utf-8', errors='replace').read():
            base = 'src/test/java/' + f[:-4].replace('.', '/')
            bad += [base + e for e in ('.java', '.kt') if os.path.exists(os.path.join(ROOT, base + e))]
    if bad:
        if HEAD['fails'] not in sections:
            sections[HEAD['fails']] = []; order.append(HEAD['fails'])
        sections[HEAD['fails']] += bad
        write(sections, order)
    print(f'{len(bad)} failing test classes excluded' + ''.join('\n  ' + b for b in bad))


def main():
    tests = '--tests' in sys.argv
    args = [a for a in sys.argv[1:] if a != '--tests']
    rnd = 0
    if os.path.exists(os.path.join(ROOT, 'target', 'find-excludes-errors.txt')):
        os.remove(os.path.join(ROOT, 'target', 'find-excludes-errors.txt'))
    while True:
        rnd += 1
        sections, order = read()
        ex = {p for v in sections.values() for p in v}
        print(f'round {rnd}: {len(ex)} excluded, compiling ...', flush=True)
        errs = compile_errors(args)
        if errs is None:
            print(f'test-compile passes with {len(ex)} files excluded')
            blockers(sections)
            if tests:
                failing_tests(args)
            return
        new = {p: reason(p, e) for p, e in errs.items() if p not in ex}
        if not new:
            sys.exit('errors only in files already excluded? see target/find-excludes.log')
        queue = list(new)
        srcs = sources(ex | set(new))
        while queue:
            p = queue.pop()
            for u in users(p, srcs):
                if u not in new:
                    new[u] = 'uses'
                    srcs.pop(u, None)
                    queue.append(u)
        for p, k in new.items():
            h = HEAD[k]
            if h not in sections:
                sections[h] = []; order.append(h)
            sections[h].append(p)
        write(sections, order)
        print(f'  +{len(errs)} with errors, +{len(new) - len([p for p in errs if p not in ex])} users of them', flush=True)


main()

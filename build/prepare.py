#!/usr/bin/env python3
"""Build steps Maven cannot do itself; run by exec-maven-plugin in generate-sources, from the repo root.

1. stage:  src/main/java, stubs/main, stubs/hosts, src/test/java minus build/excludes.txt
           -> target/staged/{main-java,stubs-main,stubs-hosts,test-java}
2. aars:   the AARs (and the paho service jar) that maven-dependency-plugin copied to target/aars/{main,test}:
           Jetifier over those that still use android.support, unpack each into target/aar/<name>/,
           classes.jar + libs/*.jar extracted into target/classes (main) or target/test-classes (test):
           Maven puts no AAR on a class path, and the output directory is always on it.
3. res:    library res/ made readable for aapt1 (sanitize_res.py, max API 29), then Debian's aapt1 writes
           target/generated-sources/r (R.java for the app and every library package) and target/aapt/resources.ap_;
           R.styleable.ColorStateListItem_android_lStar is added back (see patch_lstar);
           the manifest is merged with the libraries' (target/aapt/AndroidManifest.xml);
           com/android/tools/test_config.properties tells Robolectric where the result is.
4. clean:  removes the app's classes of the last build from target/classes and target/test-classes.
Steps 2 and 3 are skipped when their inputs did not change since the last run.
"""
import hashlib, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
B = os.path.join(ROOT, 'build')
FW = '/usr/share/android-framework-res/framework-res.apk'
PKG = 'com.garleno.cloud'
# packages whose R the code reads besides the app's and the libraries'; androidx.cardview keeps the project's own R.java
EXTRA_PKGS = ['com.garleno.cloud.core', 'com.alteria.listpageindicator', 'com.dordato.ipclibrary']
OWN_R = {'androidx.cardview'}


def log(*a):
    print('[prepare]', *a, flush=True)


def excludes():
    ex = set()
    for l in open(os.path.join(B, 'excludes.txt'), encoding='utf-8'):
        l = l.strip()
        if l and not l.startswith('#'):
            ex.add(l)
    return ex


def sync_tree(src, dst, ex):
    """Copy src to dst (keeping mtimes) minus the excluded paths; drop what is no longer there."""
    want = set()
    if os.path.isdir(src):
        for d, _, fs in os.walk(src):
            for f in fs:
                p = os.path.join(d, f)
                rel = os.path.relpath(p, ROOT)
                if rel in ex:
                    continue
                r = os.path.relpath(p, src)
                want.add(r)
                q = os.path.join(dst, r)
                st = os.stat(p)
                if not os.path.exists(q) or os.stat(q).st_mtime != st.st_mtime or os.stat(q).st_size != st.st_size:
                    os.makedirs(os.path.dirname(q), exist_ok=True)
                    shutil.copy2(p, q)
    os.makedirs(dst, exist_ok=True)
    for d, _, fs in os.walk(dst, topdown=False):
        for f in fs:
            q = os.path.join(d, f)
            if os.path.relpath(q, dst) not in want:
                os.remove(q)
        if d != dst and not os.listdir(d):
            os.rmdir(d)
    return len(want)


def stage():
    ex = excludes()
    for src, name in (('src/main/java', 'main-java'), ('stubs/main', 'stubs-main'), ('stubs/hosts', 'stubs-hosts'),
                      ('src/test/java', 'test-java')):
        n = sync_tree(os.path.join(ROOT, src), os.path.join(T, 'staged', name), ex)
        log(f'staged {n} files of {src}')


def signature(paths):
    h = hashlib.sha1()
    for top in paths:
        if os.path.isfile(top):
            st = os.stat(top); h.update(f'{top}:{st.st_mtime}:{st.st_size}\n'.encode())
        for d, dirs, fs in os.walk(top):
            dirs.sort()
            for f in sorted(fs):
                p = os.path.join(d, f); st = os.stat(p)
                h.update(f'{p}:{st.st_mtime}:{st.st_size}\n'.encode())
    return h.hexdigest()


def up_to_date(stamp, sig):
    p = os.path.join(T, stamp)
    return os.path.exists(p) and open(p).read() == sig


def mark(stamp, sig):
    open(os.path.join(T, stamp), 'w').write(sig)


def uses_support(path):
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            data = z.read(n)
            if n.endswith('.jar'):
                with zipfile.ZipFile(io.BytesIO(data)) as j:
                    for m in j.namelist():
                        if m.endswith('.class') and b'android/support/' in j.read(m):
                            return True
            elif n.endswith('.class') and b'android/support/' in data:
                return True
            elif n.endswith('.xml') and b'android.support.' in data:
                return True
    return False


def jetify(files):
    jd = os.path.join(T, 'jetifier')
    cp = os.pathsep.join(os.path.join(jd, f) for f in sorted(os.listdir(jd)) if f.endswith('.jar'))
    cls = os.path.join(jd, 'cls')
    if not os.path.exists(os.path.join(cls, 'Jetify.class')):
        subprocess.run(['javac', '-nowarn', '-cp', cp, '-d', cls, os.path.join(B, 'jetifier', 'Jetify.java')], check=True)
    args = []
    for f in files:
        root, ext = os.path.splitext(f)
        args += [f, root + '-jetified' + ext]
    subprocess.run(['java', '-cp', cp + os.pathsep + cls, 'Jetify'] + args, check=True)
    for i in range(0, len(args), 2):
        os.replace(args[i + 1], args[i])


def extract_jar(data, out, seen, name):
    with zipfile.ZipFile(io.BytesIO(data)) as j:
        for m in j.infolist():
            n = m.filename
            if m.is_dir() or n == 'module-info.class' or n.startswith('META-INF/versions/') \
                    or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|MF)$', n):
                continue
            if n.startswith('META-INF/') and n in seen and seen[n] != name:
                log(f'warning: {n} of {name} also in {seen[n]}')
            seen[n] = name
            p = os.path.join(out, n)
            seen.setdefault(None, set()).add(p)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(j.read(m))


def aars():
    src = os.path.join(T, 'aars')
    sig = signature([os.path.join(ROOT, 'pom.xml'), src])
    if up_to_date('.aars.stamp', sig) and os.path.isdir(os.path.join(T, 'aar')):
        log('libraries unchanged')
        return
    files = [os.path.join(src, s, f) for s in ('main', 'test') if os.path.isdir(os.path.join(src, s))
             for f in sorted(os.listdir(os.path.join(src, s))) if f.endswith(('.aar', '.jar'))]
    # androidx itself keeps a few android.support.* AIDL names: leave androidx and Google's own artifacts alone
    old = [f for f in files if not os.path.basename(f).startswith(('androidx.', 'com.google.')) and uses_support(f)]
    if old:
        log('jetifying', ' '.join(os.path.basename(f) for f in old))
        jetify(old)
    shutil.rmtree(os.path.join(T, 'aar'), ignore_errors=True)
    seen = {}
    for f in files:
        scope = os.path.basename(os.path.dirname(f))
        out = os.path.join(T, 'classes' if scope == 'main' else 'test-classes')
        name = os.path.basename(f)[:-4]
        if f.endswith('.jar'):
            extract_jar(open(f, 'rb').read(), out, seen, name)
            continue
        d = os.path.join(T, 'aar', name)
        with zipfile.ZipFile(f) as z:
            z.extractall(d)
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    extract_jar(z.read(n), out, seen, name)
        if scope == 'test':
            open(os.path.join(d, '.test'), 'w').close()
    with open(os.path.join(T, 'aar', 'files.txt'), 'w') as f:
        f.write('\n'.join(sorted(seen.get(None, ()))))
    log(f'unpacked {len(files)} libraries')
    sig = signature([os.path.join(ROOT, 'pom.xml'), src])   # jetified files changed
    mark('.aars.stamp', sig)


def clean():
    """Removes from target/classes and target/test-classes whatever is not a library's class: no class of a file that
    is excluded now may stay from an earlier build."""
    keep = set(open(os.path.join(T, 'aar', 'files.txt')).read().split('\n'))
    n = 0
    for top in ('classes', 'test-classes'):
        for d, _, fs in os.walk(os.path.join(T, top)):
            for f in fs:
                p = os.path.join(d, f)
                if p not in keep:
                    os.remove(p); n += 1
    if n:
        log(f'removed {n} files of the last build')


def manifest_pkg(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    if os.path.exists(m):
        r = re.search(r'package="([^"]+)"', open(m, encoding='utf-8', errors='replace').read())
        if r:
            return r.group(1)
    return None


def defined(resdir, kind, name):
    """True when src/main/res defines kind/name (values XML or a file)."""
    if not os.path.isdir(resdir):
        return False
    pat = re.compile(r'<(%s|item)\b[^>]*name="%s"' % (kind, re.escape(name)))
    for d, _, fs in os.walk(resdir):
        for f in fs:
            if os.path.basename(d).startswith('values') and f.endswith('.xml'):
                t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                for m in pat.finditer(t):
                    if m.group(1) == kind or f'type="{kind}"' in m.group(0):
                        return True
    return False


# names the manifest and public.xml need; written into a last -S dir only while src/main/res lacks them
FALLBACK = [('string', 'app_name', '<string name="app_name">Cloud</string>'),
            ('style', 'AppTheme', '<style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar"/>'),
            ('style', 'SplashTheme', '<style name="SplashTheme" parent="Theme.MaterialComponents.Light.NoActionBar"/>'),
            ('style', 'AlertDialogTheme', '<style name="AlertDialogTheme" parent="Theme.AppCompat.Light.Dialog"/>')]


def patch_lstar(gen):
    """Also drops aapt's javadoc. Debian's framework-res is API 29 and has no android:lStar, so the sanitizer drops it from the
    ColorStateListItem styleable; androidx.core still reads R.styleable.ColorStateListItem_android_lStar.
    It becomes an alias of the app attribute's index ColorStateListItem_lStar (same meaning)."""
    n = 0
    for d, _, fs in os.walk(gen):
        if 'R.java' not in fs:
            continue
        p = os.path.join(d, 'R.java')
        t = open(p, encoding='utf-8').read()
        t = re.sub(r'\n\s*/\*\*.*?\*/', '', t, flags=re.S)    # aapt's javadoc: most of the bytes
        if 'ColorStateListItem_android_lStar' in t:
            open(p, 'w', encoding='utf-8').write(t)
            continue
        t2 = re.sub(r'(\n(\s*)public static final int ColorStateListItem_lStar\s*=\s*(\d+);)',
                    r'\1\n\2public static final int ColorStateListItem_android_lStar = \3;', t, count=1)
        n += t2 != t
        open(p, 'w', encoding='utf-8').write(t2)
    log(f'lStar alias added to {n} R.java files')


ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'


def merge_manifest(manifest, out, fw_attrs):
    """The app's manifest plus the components, permissions and meta-data of the main libraries' manifests, as
    Android's manifest merger would (same android:name: merged; tools:node="remove": left out), ${applicationId}
    filled in, tools:* and framework attributes that API 29 lacks dropped. aapt and Robolectric read the result."""
    import copy
    import xml.etree.ElementTree as ET
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('tools', TOOLS)
    N = '{%s}name' % ANDROID

    def tidy(e):
        for k in list(e.attrib):
            if k.startswith('{%s}' % TOOLS) or (k.startswith('{%s}' % ANDROID) and k.split('}')[1] not in fw_attrs):
                del e.attrib[k]
            else:
                e.attrib[k] = e.attrib[k].replace('${applicationId}', PKG)
        for c in list(e):
            if c.get('{%s}node' % TOOLS) in ('remove', 'removeAll'):
                e.remove(c)
            else:
                tidy(c)
        return e

    def key(e):
        return (e.tag, e.get(N))

    def merge(dst, src):
        for k, v in src.attrib.items():
            dst.attrib.setdefault(k, v)
        have = {key(c): c for c in dst if c.get(N)}
        for c in src:
            if c.get(N) and key(c) in have:
                merge(have[key(c)], c)
            elif not c.get(N) and c.tag in ('intent-filter',):
                continue
            else:
                dst.append(tidy(copy.deepcopy(c)))

    root = ET.parse(manifest).getroot()
    app = root.find('application')
    names = {key(c) for c in root if c.get(N)}
    for lib in sorted(os.listdir(os.path.join(T, 'aar'))):
        d = os.path.join(T, 'aar', lib)
        m = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(os.path.join(d, '.test')) or not os.path.exists(m):
            continue
        lr = ET.parse(m).getroot()
        for c in lr:
            if c.tag in ('uses-permission', 'permission') and c.get(N) and c.get('{%s}node' % TOOLS) != 'remove':
                c = tidy(copy.deepcopy(c))
                if key(c) not in names:
                    names.add(key(c))
                    root.insert(list(root).index(app), c)
        la = lr.find('application')
        if la is not None and app is not None:
            merge(app, tidy(copy.deepcopy(la)))
    ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)


def resources():
    app_res = os.path.join(ROOT, 'src/main/res')
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    assets = os.path.join(ROOT, 'src/main/assets')
    A = os.path.join(T, 'aapt')
    gen = os.path.join(T, 'generated-sources', 'r')
    apk = os.path.join(A, 'resources.ap_')
    sig = signature([os.path.join(T, '.aars.stamp'), app_res, manifest, assets,
                     os.path.join(B, 'prepare.py'), os.path.join(B, 'sanitize_res.py')])
    if up_to_date('.res.stamp', sig) and os.path.exists(apk):
        log('resources unchanged')
    else:
        shutil.rmtree(A, ignore_errors=True); shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(A); os.makedirs(gen)
        # library res, dependents first (aapt1: the first -S wins)
        order = subprocess.run([sys.executable, os.path.join(B, 'res_order.py'), os.path.join(B, 'closure.tsv'),
                                os.path.join(T, 'aar')], check=True, capture_output=True, text=True).stdout.split()
        order = [r for r in order if not os.path.exists(os.path.join(os.path.dirname(r), '.test'))]
        dump = subprocess.run(['aapt', 'dump', 'resources', FW], check=True, capture_output=True, text=True).stdout
        fw_attrs = os.path.join(A, 'fw_attrs.txt')
        open(fw_attrs, 'w').write('\n'.join(sorted(set(re.findall(r'android:attr/(\w+)', dump)))))
        out = subprocess.run([sys.executable, os.path.join(B, 'sanitize_res.py'), '--fw-attrs', fw_attrs,
                              '--max-api', '29', '--out', os.path.join(A, 'libres')] + order,
                             check=True, capture_output=True, text=True).stdout
        open(os.path.join(A, 'sanitize.log'), 'w').write(out)
        libres = out.split('RESDIRS ', 1)[1].split()
        pkgs = []
        for lib in sorted(os.listdir(os.path.join(T, 'aar'))):
            d = os.path.join(T, 'aar', lib)
            p = manifest_pkg(d)
            if p and p not in OWN_R and p not in pkgs and p != PKG and os.path.isdir(os.path.join(d, 'res')) \
                    and any(os.scandir(os.path.join(d, 'res'))):
                pkgs.append(p)
        merged = os.path.join(A, 'AndroidManifest.xml')
        merge_manifest(manifest, merged, set(open(fw_attrs).read().split()))
        fb = [x for k, n, x in FALLBACK if not defined(app_res, k, n)]
        S = []
        if os.path.isdir(app_res):
            S += ['-S', app_res]
        S += [a for r in libres for a in ('-S', r)]
        if fb:
            log('fallback for names src/main/res lacks:', ', '.join(n for k, n, x in FALLBACK if x in fb))
            os.makedirs(os.path.join(A, 'fallback', 'values'))
            open(os.path.join(A, 'fallback', 'values', 'fallback.xml'), 'w').write(
                '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n    ' + '\n    '.join(fb) + '\n</resources>\n')
            S += ['-S', os.path.join(A, 'fallback')]
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', merged, '-I', FW] + S + (['-A', assets] if os.path.isdir(assets) else []) + \
              ['--extra-packages', ':'.join(pkgs + EXTRA_PKGS), '-J', gen, '-F', apk]
        r = subprocess.run(cmd, capture_output=True, text=True)
        open(os.path.join(A, 'aapt.log'), 'w').write(' '.join(cmd) + '\n' + r.stdout + r.stderr)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit(f'aapt failed (rc={r.returncode}), see target/aapt/aapt.log')
        patch_lstar(gen)
        mark('.res.stamp', sig)
        log(f'aapt: {len(libres)} library res dirs, R for {len(pkgs) + len(EXTRA_PKGS) + 1} packages')
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={os.path.join(A, "AndroidManifest.xml")}\n'
                f'android_custom_package={PKG}\n')


if __name__ == '__main__':
    steps = sys.argv[1:] or ['stage', 'aars', 'clean', 'resources']
    for s in steps:
        globals()[s]()

#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the
app's and the AARs' resources with Debian's aapt v1, writes the R classes, and writes Robolectric's
test_config.properties. aapt v1 rejects some aapt2-only forms in modern AARs; those are rewritten."""
import glob, os, re, shutil, subprocess, sys, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.x.flux.net.vpn'
# Packages that the code imports an R class from, beside the app's and the libraries' own.
EXTRA_R = ['com.github.shadowsocks', 'com.bribeza.chat', 'com.telsavio.handler', 'com.telsavio.telsavio', 'com.bribeza.base']
NEWER_ATTRS = {'lStar': 'float'}


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(T, 'jar.tmp')
                with open(jar, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for e in j.namelist():
                        if not e.endswith('/') and (e.endswith('.class') or e.startswith('META-INF/')
                                                     and e.endswith('.kotlin_module')):
                            j.extract(e, dest)
                os.remove(jar)


def library(aar):
    """Unpacks an AAR's resources; returns (package, res dir or None, R.txt lines)."""
    out = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = z.read('R.txt').decode().splitlines() if 'R.txt' in z.namelist() else []
        res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        for n in res:
            folder = n.split('/')[1]
            v = re.search(r'-v(\d+)$', folder)
            if v and int(v.group(1)) > 29:
                continue
            z.extract(n, out)
    res_dir = os.path.join(out, 'res')
    if not os.path.isdir(res_dir):
        return package, None, rtxt
    macros = {}
    for xml in glob.glob(res_dir + '/values*/*.xml'):
        macros.update(rewrite_values(xml))
    for xml in glob.glob(res_dir + '/*/*.xml'):
        s = open(xml, encoding='utf-8').read()
        if '@macro/' in s:
            for k, v in macros.items():
                s = s.replace('@macro/' + k + '"', v + '"').replace('@macro/' + k + '<', v + '<')
            open(xml, 'w', encoding='utf-8').write(s)
    return package, res_dir, rtxt


def rewrite_values(path):
    s = open(path, encoding='utf-8').read()
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    for a in NEWER_ATTRS:  # framework attributes newer than aapt's API 29: kept under a name of their own
        s = s.replace('<attr name="android:%s"/>' % a, '<attr name="android_%s"/>' % a)
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*name="([^"]+)"', line)
            if a:
                if a.group(1) in seen and '/>' in line:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return '\n'.join(out)
    s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, s, flags=re.S)
    open(path, 'w', encoding='utf-8').write(s)
    return macros


def declared_ids(res_dirs, out_dir):
    """aapt v1 wants each @id/ that a layout names declared before use: declare them all up front."""
    ids = set()
    for d in res_dirs:
        for xml in glob.glob(d + '/*/*.xml'):
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', open(xml, encoding='utf-8', errors='replace').read()))
    os.makedirs(out_dir + '/values', exist_ok=True)
    with open(out_dir + '/values/ids.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write('  <item type="id" name="%s"/>\n' % i)
        for a, fmt in NEWER_ATTRS.items():
            f.write('  <attr name="android_%s" format="%s"/>\n' % (a, fmt))
        f.write('</resources>\n')


def symbols(rtxt):
    """R.txt lines -> {(type, name): (javatype, value)}"""
    table = {}
    for line in rtxt:
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, wanted, table, root):
    """Writes package.R with the names wanted (from a library's R.txt) and the ids the app got."""
    by_type = {}
    for key in wanted:
        if key in table:
            by_type.setdefault(key[0], []).append(key)
    d = os.path.join(root, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for t in sorted(by_type):
            f.write('  public static final class %s {\n' % t)
            for key in sorted(by_type[t]):
                jt, v = table[key]
                f.write('    public static %s %s = %s;\n' % (jt, key[1], v))
            f.write('  }\n')
        f.write('}\n')


def main():
    stamp = os.path.join(T, 'aar.stamp')
    aars = sorted(glob.glob(T + '/aars/*.aar'))
    fresh = not os.path.exists(stamp) or open(stamp).read() != '\n'.join(aars)
    libs = []
    for aar in aars:
        if fresh:
            unzip_classes(aar, os.path.join(T, 'classes'))
        libs.append(library(aar) if fresh else None)
    if fresh:
        for aar in glob.glob(T + '/test-aars/*.aar'):
            unzip_classes(aar, os.path.join(T, 'test-classes'))
        import pickle
        pickle.dump(libs, open(T + '/aar-libs.pickle', 'wb'))
        open(stamp, 'w').write('\n'.join(aars))
    else:
        import pickle
        libs = pickle.load(open(T + '/aar-libs.pickle', 'rb'))

    app_res = 'src/main/res'
    lib_res = [r for _, r, _ in libs if r]
    gen = os.path.join(T, 'gen-res')
    declared_ids([app_res] + lib_res, gen)
    java_out = os.path.join(T, 'aapt-java')
    shutil.rmtree(java_out, ignore_errors=True)
    os.makedirs(java_out)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', app_res]
    for r in lib_res:
        cmd += ['-S', r]
    cmd += ['-S', gen, '-I', FRAMEWORK, '-J', java_out, '-F', os.path.join(T, 'resources.ap_'),
            '--output-text-symbols', T]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)

    table = symbols(open(os.path.join(T, 'R.txt')).read().splitlines())
    r_root = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(r_root, ignore_errors=True)
    done = set()
    for package, _, rtxt in libs:
        if package in done:
            continue
        done.add(package)
        wanted = set(symbols(rtxt))
        for p2, _, r2 in libs:
            if p2 == package and r2 is not rtxt:
                wanted |= set(symbols(r2))
        write_r(package, wanted, table, r_root)
    for package in [APP_PACKAGE] + EXTRA_R:
        write_r(package, set(table), table, r_root)

    tc = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tc, exist_ok=True)
    with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(T, 'resources.ap_')))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()

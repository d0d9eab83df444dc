#!/usr/bin/env python3
"""Recomputes pom.xml's LEFT-OUT list (the files of src/main/java left out of the build): finds the
largest set of src/main/java files that compiles together with stubs/java and the aapt R classes,
by repeated kotlinc and javac runs that drop every file with an error, then writes the rest as
the list (whole folders where possible). Errors of the first pass: target/fx-err-1.txt (javac),
target/fx-kterr.txt (kotlinc).
usage: python3 tools/leftout.py     (from the project root, after `mvn -q generate-sources`)
"""
import glob, os, re, subprocess, sys

root = os.getcwd()
src, t = root + '/src/main/java', root + '/target'


def mvn_classpath(pom_dir, out):
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(pom_dir + '/pom.xml'):
        subprocess.run(['mvn', '-B', '-ntp', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                        '-Dmdep.includeScope=compile'], cwd=pom_dir, check=True, capture_output=True)
    return [p for p in open(out).read().strip().split(':') if p and not p.endswith('.aar')]


cp = mvn_classpath(root, t + '/fx-cp.txt')
for f in glob.glob(t + '/aar/main/**/*.aar', recursive=True):
    r = os.path.relpath(f, t + '/aar/main').split('/')
    d = t + '/aar/x/' + '.'.join(r[:-3]) + '__' + r[-3]
    cp += glob.glob(d + '/classes.jar') + glob.glob(d + '/libs/*.jar')
kc_dir = t + '/fx-kotlinc'
os.makedirs(kc_dir, exist_ok=True)
kv = re.search(r'<kotlin.version>([^<]+)<', open(root + '/pom.xml').read()).group(1)
with open(kc_dir + '/pom.xml', 'w') as f:
    f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>fx</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies>'
            '<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>'
            '<version>%s</version></dependency></dependencies></project>' % kv)
kc = mvn_classpath(kc_dir, kc_dir + '/cp.txt')

files, kts = [], []
for d, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), src)
        (files if f.endswith('.java') else kts if f.endswith('.kt') else []).append(rel)
extra = [os.path.join(d, f) for r in (root + '/stubs/java', t + '/generated-sources/aapt')
         for d, _, fs in os.walk(r) for f in fs if f.endswith('.java')]
ktout, out = t + '/fx-kt', t + '/fx-out'


def errors(text, suffix, base):
    bad = set()
    for line in text.splitlines():
        m = re.match(r'^(\S+\.' + suffix + r'):\d+:(\d+:)? error', line)
        if m:
            bad.add(os.path.relpath(os.path.join(base, m.group(1)), src))
    return bad


cur, kt_in, it = list(files), list(kts), 0
while True:
    it += 1
    while kt_in:
        subprocess.run(['rm', '-rf', ktout])
        r = subprocess.run(['java', '-Xmx3g', '-cp', ':'.join(kc), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-no-stdlib', '-no-reflect', '-Xallow-kotlin-package', '-nowarn', '-jvm-target', '17',
                            '-cp', ':'.join(cp), '-d', ktout] + [src + '/' + k for k in kt_in]
                           + [src + '/' + j for j in cur] + extra, capture_output=True, text=True, cwd=root)
        open(t + '/fx-kterr.txt', 'w').write(r.stdout + r.stderr)
        bad = errors(r.stdout + r.stderr, 'kt', root)
        if not bad:
            break
        kt_in = [k for k in kt_in if k not in bad]
    subprocess.run(['rm', '-rf', out])
    os.makedirs(out)
    open(t + '/fx-files.txt', 'w').write('\n'.join([src + '/' + f for f in cur] + extra))
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-d', out,
                        '-cp', ':'.join(cp + [ktout]), '@' + t + '/fx-files.txt'], capture_output=True, text=True)
    open(t + '/fx-err-%d.txt' % it, 'w').write(r.stderr)
    bad = errors(r.stderr, 'java', root)
    print('pass %d: %d Java files, %d with errors; %d Kotlin files' % (it, len(cur), len(bad), len(kt_in)), file=sys.stderr)
    if not bad:
        break
    if any(b.startswith('..') for b in bad):
        sys.exit('errors outside src/main/java (stubs/java or R): see ' + t + '/fx-err-%d.txt' % it)
    cur = [f for f in cur if f not in bad]

good = set(cur) | set(kt_in)
good_dirs = set()
for g in good:
    p = os.path.dirname(g)
    while p:
        good_dirs.add(p)
        p = os.path.dirname(p)
pats = []
for f in sorted(files + kts):
    if f in good:
        continue
    parts = f.split('/')
    pat = next(('/'.join(parts[:i]) + '/**' for i in range(1, len(parts)) if '/'.join(parts[:i]) not in good_dirs), f)
    if pat not in pats:
        pats.append(pat)
pom = open(root + '/pom.xml').read()
a, b = pom.index('<!-- LEFT-OUT-BEGIN -->'), pom.index('<!-- LEFT-OUT-END -->')
ind = ' ' * 20
pom = pom[:a] + '<!-- LEFT-OUT-BEGIN -->\n' + ''.join(ind + '<exclude>' + p + '</exclude>\n' for p in pats) + ind + pom[b:]
open(root + '/pom.xml', 'w').write(pom)
print('in the build: %d of %d files; %d patterns left out' % (len(good), len(files) + len(kts), len(pats)), file=sys.stderr)

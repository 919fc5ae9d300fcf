#!/usr/bin/env python3
"""Recomputes pom.xml's compiler <excludes>: the largest set of sources that compiles.

Compiles every source (src/main/java, stubs/, the generated R) with javac, drops the files that
have errors, and repeats until none are left; then writes the dropped files into the excludes.
Run from the project root after `mvn -q initialize` (it needs target/aar):  python3 build/excludes.py
"""
import os
import re
import subprocess

W = os.environ.get('EXCLUDES_WORK', '/tmp/wall-excludes')


def sh(cmd):
    return subprocess.run(cmd, shell=True, capture_output=True, text=True)


os.makedirs(W + '/aar', exist_ok=True)
sh(f"cp -u target/aar/*.aar {W}/aar/")
if sh(f"TARGET={W} bash build/res.sh").returncode:
    raise SystemExit('aapt failed: run build/res.sh to see why')
sh(f"mvn -B -ntp -q dependency:build-classpath -Dmdep.outputFile={W}/cp.txt -DincludeScope=compile")
cp = open(W + '/cp.txt').read().strip()
gen = sh(f"find {W}/generated-sources/r -name '*.java'").stdout.split()
src = sh("find src/main/java stubs -name '*.java'").stdout.split()
excluded = set()
while True:
    open(W + '/srcs.txt', 'w').write('\n'.join([f for f in src if f not in excluded] + gen))
    sh(f"rm -rf {W}/out; mkdir -p {W}/out")
    r = sh(f"javac -J-Xmx4g -d {W}/out -cp {W}/classes:{cp} -proc:none -nowarn -encoding UTF-8 "
           f"-source 8 -target 8 -Xmaxerrs 1000000 -sourcepath {W}/none @{W}/srcs.txt")
    bad = set(re.findall(r'^(\S+\.java):\d+: error:', r.stdout + r.stderr, re.M)) - set(gen)
    print(len(src) - len(excluded), 'sources,', len(bad), 'with errors', flush=True)
    if not bad:
        break
    excluded |= bad
names = sorted(f.split('/', 3)[3] if f.startswith('src/main/java/') else f.split('/', 1)[1] for f in excluded)
block = '\n'.join('            <exclude>%s</exclude>' % n.replace('$', '?') for n in names)
pom = open('pom.xml').read()
pom = re.sub(r"(<!-- what can't be made to compile[^\n]*\n).*?(\n\s*</excludes>)",
             lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('left out', len(names))

#!/usr/bin/env python3
"""Rewrites compile-excludes.txt: compiles src/main/java and stubs/ (kotlinc with the Java sources
as a root, then javac) and leaves out every file with an error, until nothing fails.
Run tools/count-errors.sh once first (it prepares target/count/cp.txt and the generated R)."""
import os, re, shutil, subprocess, sys

os.chdir(os.path.join(os.path.dirname(__file__), '..'))
jars = [j for j in open('target/count/cp.txt').read().strip().split(':') if j.endswith('.jar')]
tools = re.compile(r'/(kotlin-compiler-embeddable|kotlin-serialization-compiler-plugin-embeddable|kotlin-daemon-embeddable|kotlin-script-runtime|trove4j)-')
cp = 'target/classes:' + ':'.join(j for j in jars if not tools.search(j))
kc = ':'.join(j for j in jars if tools.search(j) or re.search(r'/kotlin-(stdlib|reflect)-|/kotlinx-coroutines-core-jvm-|/annotations-23', j))
plugin = next(j for j in jars if 'serialization-compiler-plugin' in j)
origin = {}
for base in ('src/main/java', 'stubs'):
    for root, _, names in os.walk(base):
        for n in names:
            if n.endswith(('.java', '.kt')):
                origin[os.path.relpath(os.path.join(root, n), base)] = base
# the hand-written R classes stand for the generated R: one copy is built
excluded = {'com/welvetra/sleepal/android/R$drawable.java', 'com/welvetra/recall/android/base/R$string.java'}
work = 'target/fixpoint'
stage = work + '/src'


def run_stage():
    shutil.rmtree(stage, ignore_errors=True)
    for f, base in origin.items():
        if f not in excluded:
            os.makedirs(os.path.dirname(os.path.join(stage, f)), exist_ok=True)
            shutil.copy(os.path.join(base, f), os.path.join(stage, f))


def failing(cmd, pattern):
    out = subprocess.run(cmd, capture_output=True, text=True)
    bad = {os.path.relpath(m, stage) for m in re.findall(pattern, out.stdout + out.stderr, re.M)}
    if out.returncode != 0 and not bad:
        sys.exit(out.stdout[-3000:] + out.stderr[-3000:])
    return bad


while True:
    run_stage()
    while True:
        shutil.rmtree(work + '/kt', ignore_errors=True)
        kts = [os.path.join(stage, f) for f in origin if f.endswith('.kt') and f not in excluded]
        bad = failing(['java', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                       '-nowarn', '-jvm-target', '17',
                       '-Xnullability-annotations=@android.annotation:warn', '-Xplugin=' + plugin, '-classpath', cp, '-d', work + '/kt']
                      + kts + [stage, 'target/generated-sources/r'], r'^(\S+?\.kt):\d+:\d+: error') if kts else set()
        if not bad:
            break
        excluded |= bad
        run_stage()
    shutil.rmtree(work + '/java', ignore_errors=True)
    javas = [os.path.join(stage, f) for f in origin if f.endswith('.java') and f not in excluded]
    for root, _, names in os.walk('target/generated-sources/r'):
        javas += [os.path.join(root, n) for n in names]
    with open(work + '/files.txt', 'w') as out:
        out.write('\n'.join(javas))
    bad = failing(['javac', '-d', work + '/java', '-cp', cp + ':' + work + '/kt', '-encoding', 'UTF-8', '-proc:none',
                   '-nowarn', '-Xmaxerrs', '100000', '-implicit:none', '-sourcepath', '', '-XDshould-stop.ifError=FLOW',
                   '@' + work + '/files.txt'], r'^(\S+?\.java):\d+: error')
    print('left out so far:', len(excluded | bad), flush=True)
    if not bad:
        break
    excluded |= bad
with open('compile-excludes.txt', 'w') as out:
    out.write('\n'.join(sorted(excluded)) + '\n')

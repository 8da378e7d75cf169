#!/usr/bin/env python3
"""Remakes the compiler's <excludes> in pom.xml: the largest set of sources that compiles (javac over every source,
drop the files with errors, repeat), everything else excluded. Run from the project's root after `mvn initialize`."""
import os, re, subprocess

subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                '-Dmdep.includeScope=compile'], check=True)
cp = open('target/cp.txt').read().strip() + ':target/classes'
files = [os.path.join(d, f) for base in ('src/main/java', 'stubs', 'target/generated-sources/r')
         for d, _, fs in os.walk(base) for f in fs if f.endswith('.java')]
os.makedirs('target/no-sourcepath', exist_ok=True)
excluded = set()
while True:
    with open('target/excludes-args', 'w') as f:
        f.write('\n'.join(p for p in files if p not in excluded))
    r = subprocess.run(['javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-Xmaxerrs', '10000000',
                        '-XDshould-stop.ifError=FLOW', '-XDshould-stop.ifNoError=FLOW', '-sourcepath',
                        'target/no-sourcepath', '-cp', cp, '-d', 'target/excludes-out', '@target/excludes-args'],
                       capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+?\.java):\d+: error', r.stderr, re.M))
    if not bad:
        break
    excluded |= bad
lines = []
for p in sorted(excluded):
    for base in ('src/main/java/', 'stubs/'):
        if p.startswith(base):
            # Maven reads "$$" in the POM as "$", so a "$$" in a file name is matched by "$?"
            lines.append('<exclude>' + p[len(base):].replace('$$', '$?') + '</exclude>')
pom = open('pom.xml').read()
block = '<!-- EXCLUDES: files that do not compile yet (README, "Staying out") -->\n' + '\n'.join(lines) + '\n<!-- END EXCLUDES -->'
pom = re.sub(r'<!-- EXCLUDES.*?<!-- END EXCLUDES -->', lambda m: block, pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(lines), 'files excluded')

#!/usr/bin/env python3
"""Repeat `mvn compile`, moving every source file that fails into kept-out.txt, until the build compiles.
usage: tools/settle.py REPO_DIR [max_rounds]"""
import re, subprocess, sys, os
repo = os.path.abspath(sys.argv[1]); rounds = int(sys.argv[2]) if len(sys.argv) > 2 else 12
ko = os.path.join(repo, "kept-out.txt")
for i in range(rounds):
    r = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=repo, capture_output=True, text=True,
                       env=dict(os.environ, MAVEN_OPTS="-Xmx3g -Xss8m"))
    log = r.stdout + r.stderr
    open(os.path.join(repo, "target", f"settle-{i}.log"), "w").write(log)
    if r.returncode == 0:
        print(f"round {i}: compiles"); break
    bad = set()
    for m in re.finditer(r"target/sources/(src|stubs)/([^\s:]+\.(?:kt|java))", log):
        if m.group(1) == "src":
            bad.add("src/main/java/" + m.group(2))
        else:
            bad.add("stubs/" + m.group(2))
    cur = set(l.strip() for l in open(ko) if l.strip())
    new = bad - cur
    print(f"round {i}: {len(bad)} failing files, {len(new)} new", flush=True)
    if not new:
        print(log[-3000:]); break
    lines = sorted(cur | new)
    open(ko, "w").write("\n".join(lines) + "\n")

#!/usr/bin/env python3
"""Trial compile: builds the start path's files (reach.py from SplashActivity and the Application
class) with what is already in the build, leaving build-excludes.txt as it was. Prints the error
count per file; the whole log goes to /tmp/trial-<checkout>.log.
Usage (in the checkout): python3 build/trial.py [more paths to include ...]"""
import os, re, subprocess, sys, collections, shutil
root = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip()
os.chdir(root)
reach = subprocess.run([sys.executable, os.path.join(root, "..", "shared", "tools", "reach.py"),
                        "src/main/java/com/bradano/login/activities/SplashActivity.kt",
                        "src/main/java/com/bradano/utils/base/TV9Base.kt"], capture_output=True, text=True).stdout
want = {l.strip() for l in reach.splitlines() if l.startswith("src/")} | set(sys.argv[1:])
shutil.copy("build-excludes.txt", "/tmp/excludes.bak." + str(os.getpid()))
try:
    lines = open("build-excludes.txt").read().splitlines()
    with open("build-excludes.txt", "w") as f:
        for l in lines:
            if l.split("#")[0].strip() not in want:
                f.write(l + "\n")
    proc = subprocess.run(["mvn", "-o", "-B", "-q", "compile"], capture_output=True, text=True)
finally:
    shutil.copy("/tmp/excludes.bak." + str(os.getpid()), "build-excludes.txt")
out = proc.stdout + proc.stderr
log = "/tmp/trial-%s.log" % os.path.basename(root)
open(log, "w").write(out)
errs = collections.Counter()
for m in re.finditer(r"\[ERROR\] (?:file://)?%s/target/app-src/([^:\s]+)[:\[]" % re.escape(root), out):
    errs[m.group(1)] += 1
for p, n in sorted(errs.items()):
    print(n, p)
print("total", sum(errs.values()), "errors in", len(errs), "files; rc", proc.returncode, "; log", log)

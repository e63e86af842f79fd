#!/usr/bin/env python3
"""Android steps of the Maven build (run by maven-antrun in generate-sources).

1. target/sources: the files under src/main/java and stubs/ that kept-out.txt does not list (hard links).
2. target/aars/*.aar (copied there by maven-dependency-plugin): classes.jar and libs/*.jar go into
   target/classes, res/ is copied to target/aar/NAME/res1 with the edits Debian's aapt v1 needs.
3. aapt makes R.java for the app package, the extra R packages and every AAR package
   (target/generated-sources/r) and packages the resources that Robolectric loads (target/resources.ap_).
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(BASE, "target")
APP_PACKAGE = "in.garlafen.riderapp.ondemand.generic"
EXTRA_PACKAGES = ["com.garlafen.dtdc.riderapp", "io.garlafen.appflow_android", "io.garlafen.mobile_library_finance_module",
                  "com.garlafen.payment", "io.weldaria.sdk", "io.garlafen.chat", "com.torvetro.happytimer"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29


def sources():
    kept_out = set()
    with open(os.path.join(BASE, "kept-out.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                kept_out.add(line)
    out = os.path.join(T, "sources")
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for root_dir in ("src/main/java", "stubs"):
        top = os.path.join(BASE, root_dir)
        for d, _, files in os.walk(top):
            for name in files:
                if not name.endswith((".kt", ".java")):
                    continue
                src = os.path.join(d, name)
                rel = os.path.relpath(src, BASE)
                if rel in kept_out:
                    continue
                dst = os.path.join(out, root_dir.split("/")[0], os.path.relpath(src, top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.link(src, dst)
                count += 1
    print(f"android-build: {count} source files, {len(kept_out)} kept out")


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    return text


def prepass_res(src, dst, macros):
    for d, _, files in os.walk(src):
        folder = os.path.basename(d)
        m = re.search(r"-v(\d+)(?:$|-)", folder)
        if m and int(m.group(1)) > MAX_API:
            continue
        for name in files:
            p = os.path.join(d, name)
            out = os.path.join(dst, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(p, out)
                continue
            text = open(p, encoding="utf-8").read()
            for k, v in macros.items():
                text = text.replace("@macro/" + k + "<", v + "<").replace('"@macro/' + k + '"', '"' + v + '"')
            if folder.startswith("values"):
                text = fix_values(text)
                text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
                text = re.sub(r"<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                if "declare-styleable" in text:
                    def styleable(m):
                        body = m.group(0)
                        body = body.replace('name="android:lStar"', 'name="android_lStar"')
                        body = re.sub(r'<attr\s[^>]*?name="(android:[^"]+)"[^>]*?/>', r'<attr name="\1"/>', body)
                        body = re.sub(r'<attr\s[^>]*?name="(android:[^"]+)"[^>/]*>.*?</attr>', r'<attr name="\1"/>', body, flags=re.S)
                        return body
                    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


def collect_macros(res):
    macros = {}
    for d, _, files in os.walk(res):
        if not os.path.basename(d).startswith("values"):
            continue
        for name in files:
            if name.endswith(".xml"):
                text = open(os.path.join(d, name), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, flags=re.S):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


def aars():
    aar_dir = os.path.join(T, "aars")
    work = os.path.join(T, "aar")
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    result = []
    library_files = set()
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith(".aar"):
            continue
        key = name[:-4]
        d = os.path.join(work, key)
        stamp = os.path.join(d, ".done2")
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(d)
            jars = [os.path.join(d, "classes.jar")] + [os.path.join(d, "libs", j) for j in
                                                       (os.listdir(os.path.join(d, "libs")) if os.path.isdir(os.path.join(d, "libs")) else [])]
            extracted = []
            for j in jars:
                if os.path.exists(j) and j.endswith(".jar"):
                    with zipfile.ZipFile(j) as z:
                        for e in z.namelist():
                            if e.endswith("/") or e.upper().startswith("META-INF/") and not e.endswith(".kotlin_module"):
                                continue
                            z.extract(e, classes)
                            extracted.append(e)
            open(os.path.join(d, ".classes"), "w").write("\n".join(extracted))
            res = os.path.join(d, "res")
            if os.path.isdir(res):
                prepass_res(res, os.path.join(d, "res1"), collect_macros(res))
            open(stamp, "w").close()
        if os.path.exists(os.path.join(d, ".classes")):
            library_files.update(open(os.path.join(d, ".classes")).read().split())
        pkg = None
        manifest = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            pkg = m.group(1) if m else None
        result.append((d, pkg))
    # classes of the project's own files from an earlier build would hide files now kept out
    for dirpath, _, files in os.walk(classes):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), classes)
            if rel not in library_files:
                os.remove(os.path.join(dirpath, f))
    return result


def aapt(libs):
    compat = os.path.join(T, "res-compat", "values")
    os.makedirs(compat, exist_ok=True)
    with open(os.path.join(compat, "compat.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n  <attr name="android_lStar" format="float"/>\n</resources>\n')
    # Debian's aapt knows no navigation/ folder: the graphs go in as xml/ resources (NavInflater reads
    # them with getXml) and each R gets a navigation class with the same ids.
    nav_src = os.path.join(BASE, "src/main/res/navigation")
    nav_dst = os.path.join(T, "res-compat", "xml")
    shutil.rmtree(nav_dst, ignore_errors=True)
    navs = sorted(n[:-4] for n in os.listdir(nav_src) if n.endswith(".xml")) if os.path.isdir(nav_src) else []
    if navs:
        shutil.copytree(nav_src, nav_dst)
    r_dir = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "--ignore-assets", "!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>navigation"]
    if os.path.isdir(os.path.join(BASE, "src/main/res")):
        cmd += ["-S", os.path.join(BASE, "src/main/res")]
    cmd += ["-S", os.path.join(T, "res-compat")]
    for d, _ in libs:
        if os.path.isdir(os.path.join(d, "res1")):
            cmd += ["-S", os.path.join(d, "res1")]
    if os.path.isdir(os.path.join(BASE, "src/main/assets")):
        cmd += ["-A", os.path.join(BASE, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "-F", os.path.join(T, "resources.ap_"), "--output-text-symbols", T,
            "--extra-packages", ":".join(EXTRA_PACKAGES), "--min-sdk-version", "21", "--target-sdk-version", "34"]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("android-build: aapt failed")
    library_r(libs, r_dir)
    for d, _, files in os.walk(r_dir):
        for name in files:
            p = os.path.join(d, name)
            text = open(p).read()
            xml = re.search(r"class xml \{(.*?)\n\s*\}", text, re.S)
            fields = [m for n in navs for m in re.findall(r"public static (?:final )?int " + n + r"\s*=\s*[^;]+;", xml.group(1))] if xml else []
            if fields:
                nav = "  public static final class navigation {\n" + "".join(f"    {x}\n" for x in fields) + "  }\n"
                open(p, "w").write(text[:text.rindex("}")] + nav + "}\n")
    print(f"android-build: aapt made R for {len(EXTRA_PACKAGES) + 1} packages and the libraries")


def library_r(libs, r_dir):
    """Each library's R holds the symbols of its own R.txt, with the values aapt gave them in the app."""
    values = {}
    for line in open(os.path.join(T, "R.txt")):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, value)
    done = set(EXTRA_PACKAGES + [APP_PACKAGE])
    for d, pkg in libs:
        symbols = os.path.join(d, "R.txt")
        if not pkg or pkg in done or not os.path.exists(symbols):
            continue
        done.add(pkg)
        types = {}
        for line in open(symbols):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) < 4:
                continue
            kind, typ, name, value = parts
            kind, value = values.get((typ, name), (kind, "{ }" if kind == "int[]" else "0"))
            types.setdefault(typ, []).append(f"    public static {kind} {name} = {value};")
        out = os.path.join(r_dir, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for typ, fields in types.items():
                f.write(f"  public static final class {typ} {{\n" + "\n".join(fields) + "\n  }\n")
            f.write("}\n")


if __name__ == "__main__":
    sources()
    aapt(aars())

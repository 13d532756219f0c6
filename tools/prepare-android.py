#!/usr/bin/env python3
"""Build step (generate-sources): what the Android Gradle plugin would do for this Maven build.

1. Links the sources to compile into target/sources, leaving out the files named in the pom's
   excluded.sources (argument 1, paths under src/main/java).
2. Unpacks each AAR listed in target/aars.txt: its classes.jar and libs/*.jar into target/classes,
   its res/ into target/aar-res/<name>, rewritten for Debian's aapt (v1).
3. Runs aapt on the app's res and the libraries' res: target/resources.ap_ (read by Robolectric) and
   R.java for org.quanoro.android.musicfx, whose nested classes are made non-final.
4. Writes an R for each library package whose nested classes extend the app's, so library code loads.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
APP_PACKAGE = "org.quanoro.android.musicfx"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def link_sources(excluded):
    src = os.path.join(BASE, "src", "main", "java")
    out = os.path.join(TARGET, "sources")
    shutil.rmtree(out, ignore_errors=True)
    for root, _, names in os.walk(src):
        for name in names:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src)
            if rel in excluded:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)


def rewrite_values(text):
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>\s*", "", text)
    text = re.sub(r"<id name=", "<item type=\"id\" name=", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        body = re.sub(r"<attr ([^>]*?)\s*format=\"[^\"]*\"([^>]*name=\"android:)", r"<attr \1\2", m.group(0))
        return body.replace('<attr name="android:lStar"/>', "")
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(res, dest, macros):
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            with open(path, "rb") as f:
                data = f.read()
            if name.endswith(".xml"):
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], data.decode("utf-8"))
                if folder.startswith("values"):
                    text = rewrite_values(text)
                elif folder.startswith("layout"):
                    text = text.replace("\"@id/", "\"@+id/")
                data = text.encode("utf-8")
            with open(os.path.join(dest, folder, name), "wb") as f:
                f.write(data)


def unpack_aars():
    with open(os.path.join(TARGET, "aars.txt")) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]
    classes = os.path.join(TARGET, "classes")
    res_dirs, packages = [], {}
    for aar in sorted(aars):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append((name, res))
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(out, "AndroidManifest.xml")) as f:
                pkg = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
            with open(rtxt) as f:
                entries = {tuple(line.split()[1:3]) for line in f if line.strip()}
            packages.setdefault(pkg, set()).update(entries)
    macros = {}
    for _, res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for name in os.listdir(os.path.join(res, folder)):
                    with open(os.path.join(res, folder, name), encoding="utf-8") as f:
                        for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", f.read()):
                            macros[m.group(1)] = m.group(2).strip()
    rewritten = []
    for name, res in res_dirs:
        dest = os.path.join(TARGET, "aar-res", name)
        shutil.rmtree(dest, ignore_errors=True)
        copy_res(res, dest, macros)
        rewritten.append(dest)
    return rewritten, packages


def run_aapt(lib_res):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src", "main", "res")]
    for res in lib_res:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    r_java = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    with open(r_java) as f:
        text = f.read().replace("public static final class", "public static class")
    with open(r_java, "w") as f:
        f.write(text)
    return text


def write_library_rs(packages, app_r):
    """app_r: the text of the app's R.java. A styleable index android:lStar, which aapt v1 can't link
    (framework 29 lacks it), stands for the library's own lStar attribute."""
    gen = os.path.join(TARGET, "generated-sources", "r")
    app_kinds = set(re.findall(r"public static class (\w+)", app_r))
    for pkg, entries in sorted(packages.items()):
        if pkg == APP_PACKAGE:
            continue
        body = ""
        for kind in sorted({k for k, _ in entries} & app_kinds):
            extra = "".join("        public static final int %s = %s;\n" % (name, name.replace("_android_lStar", "_lStar"))
                            for k, name in sorted(entries) if k == kind and name.endswith("_android_lStar")
                            and not re.search(r"\b%s\b" % name, app_r))
            body += "    public static class %s extends %s.R.%s {\n%s    }\n" % (kind, APP_PACKAGE, kind, extra)
        folder = os.path.join(gen, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))


def main():
    excluded = {line.strip() for line in (sys.argv[1] if len(sys.argv) > 1 else "").splitlines() if line.strip()}
    link_sources(excluded)
    lib_res, packages = unpack_aars()
    write_library_rs(packages, run_aapt(lib_res))


if __name__ == "__main__":
    main()

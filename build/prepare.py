#!/usr/bin/env python3
"""Does what the Android Gradle plugin would do before compiling, for a Maven build run under Robolectric.

Run by the pom (generate-sources) as: python3 build/prepare.py "<excluded sources>"
- mirrors src/main/java and stubs/src/main/java into target/src-main, less the excluded files;
- unpacks every AAR that target/aars*.txt list: its classes into target/(test-)classes, the rest into target/aar;
- rewrites the library resource forms that Debian's aapt (v1) cannot read;
- pins the app's resources to the ids of the committed R.java (a generated public.xml);
- packages all resources with aapt into target/app.ap_ and writes each library's R class;
- writes Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
JAVA = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
STUBS = os.path.join(ROOT, "stubs/src/main/java")  # the stand-ins (stubs/), compiled with the app
PACKAGE = "ge.playapp.playdispatch"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def mirror_sources(excludes):
    out = os.path.join(T, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in list(os.walk(JAVA)) + list(os.walk(STUBS)):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), STUBS if folder.startswith(STUBS) else JAVA)
            if rel in excludes:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(folder, name), os.path.join(out, rel))
    return out


def read_list(name):
    with open(os.path.join(T, name)) as f:
        return [a for a in f.read().strip().split(os.pathsep) if a]


def unpack_aars():
    """Unpacks the AARs: classes of the main ones into target/classes, of the test-only ones into test-classes."""
    main = read_list("aars.txt")
    libs = []
    for aar in main + [a for a in read_list("aars-test.txt") if a not in main]:
        dest = os.path.join(T, "aar", os.path.basename(aar)[:-4])
        if not os.path.exists(os.path.join(dest, ".done")):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libdir = os.path.join(dest, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            classes = os.path.join(T, "classes" if aar in main else "test-classes")
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            if os.path.isdir(os.path.join(dest, "res")):
                fix_library_resources(os.path.join(dest, "res"))
            open(os.path.join(dest, ".done"), "w").close()
        if aar in main:
            libs.append(dest)
    return libs


def fix_library_resources(res):
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 31:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    values_dir = [d for d in os.listdir(res) if d.startswith("values")]
    for d in values_dir:
        for name in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, name)
            text = open(path, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2)
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            text = original = open(path, encoding="utf-8").read()
            kind = os.path.basename(folder)
            if kind.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?', r"<attr \1", text)
            if kind.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'\s*android:lStar="[^"]*"|<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            if text != original:
                open(path, "w", encoding="utf-8").write(text)


def committed_ids():
    """(type, name) -> id from the committed R.java."""
    ids, kind = {}, None
    for line in open(os.path.join(JAVA, PACKAGE.replace(".", "/"), "R.java"), encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+)", line)
        if m:
            ids[(kind, m.group(1))] = m.group(2)
    return ids


def app_resources():
    """(type, name) of every resource that src/main/res defines."""
    found = set()
    for folder, _, files in os.walk(RES):
        kind = os.path.basename(folder).split("-")[0]
        for name in files:
            path = os.path.join(folder, name)
            if kind == "values":
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r'<(\w[\w-]*)\s+(?:type="(\w+)"\s+)?name="([^"]+)"(?:\s+type="(\w+)")?', text):
                    tag, typ, res_name = m.group(1), m.group(2) or m.group(4), m.group(3)
                    if tag in ("public", "attr") or tag == "declare-styleable":
                        continue
                    typ = typ or {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                    found.add((typ, res_name.replace(".", "_")))
            else:
                found.add((kind, name.split(".")[0]))
            if kind in ("layout", "menu") and name.endswith(".xml"):
                for m in re.finditer(r'"@\+id/(\w+)"', open(path, encoding="utf-8").read()):
                    found.add(("id", m.group(1)))
    return found


def write_public_xml(gen_res):
    ids, defined = committed_ids(), app_resources()
    style_names = {}
    for folder, _, files in os.walk(RES):
        for name in files:
            if not folder.endswith("values"):
                continue
            for m in re.finditer(r'<style name="([^"]+)"', open(os.path.join(folder, name), encoding="utf-8").read()):
                style_names[m.group(1).replace(".", "_")] = m.group(1)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (typ, name) in sorted(defined):
        if (typ, name) not in ids:
            continue
        real = style_names.get(name, name) if typ == "style" else name
        if typ == "id":
            lines.append('  <item type="id" name="%s"/>' % real)
        lines.append('  <public type="%s" name="%s" id="%s"/>' % (typ, real, ids[(typ, name)]))
    lines.append("</resources>")
    os.makedirs(os.path.join(gen_res, "values"), exist_ok=True)
    open(os.path.join(gen_res, "values", "public.xml"), "w").write("\n".join(lines) + "\n")


def run_aapt(libs):
    gen, symbols = os.path.join(T, "aapt-gen"), os.path.join(T, "aapt-symbols")
    gen_res = os.path.join(T, "res-public")
    for d in (gen, symbols):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    write_public_xml(gen_res)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
               "-S", gen_res, "-S", RES]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            command += ["-S", os.path.join(lib, "res")]
    command += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", symbols, "-F", os.path.join(T, "app.ap_")]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        sys.exit("aapt failed:\n" + result.stderr)
    return os.path.join(symbols, "R.txt")


def read_symbols(path):
    rows = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows


def write_library_r_classes(libs, app_symbols, out):
    app = read_symbols(app_symbols)
    by_package = {}
    for lib in libs:
        r_txt = os.path.join(lib, "R.txt")
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.getsize(r_txt):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        by_package.setdefault(package, {}).update(read_symbols(r_txt))
    for package, rows in by_package.items():
        classes = {}
        for (typ, name), (kind, _) in rows.items():
            if typ == "styleable" and name == "ColorStateListItem_android_lStar":
                name_in_app = "ColorStateListItem_lStar"  # android:lStar is dropped from the resources
            else:
                name_in_app = name
            if (typ, name_in_app) not in app:
                continue
            kind, value = app[(typ, name_in_app)]
            if kind == "int[]":
                classes.setdefault(typ, []).append("public static final int[] %s = %s;" % (name, value))
            else:
                classes.setdefault(typ, []).append("public static final int %s = %s;" % (name, value))
        body = ["package %s;" % package, "", "public final class R {"]
        for typ in sorted(classes):
            body.append("  public static final class %s {" % typ)
            body += ["    " + line for line in sorted(classes[typ])]
            body.append("  }")
        body.append("}")
        folder = os.path.join(out, package.replace(".", "/"))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w").write("\n".join(body) + "\n")


def write_test_config():
    folder = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, os.path.join(T, "app.ap_"), PACKAGE))


def main():
    excludes = set(sys.argv[1].split()) if len(sys.argv) > 1 else set()
    sources = mirror_sources(excludes)
    libs = unpack_aars()
    write_library_r_classes(libs, run_aapt(libs), sources)
    write_test_config()


if __name__ == "__main__":
    main()

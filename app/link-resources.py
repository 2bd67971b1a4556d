#!/usr/bin/env python3
"""Links the app's resources with every AAR's res folder using Debian's aapt (aapt 1).

Usage: link-resources.py <app/target>. Writes <target>/resources.ap_ (the linked resource table Robolectric reads),
the R classes of the library packages into <target>/generated-sources/r (the app's own R.java is the kept one in
src/main/java, its ids pinned by res/values/public.xml), and com/android/tools/test_config.properties for Robolectric.
aapt 1 rejects some newer syntax: every res folder is linked from a rewritten copy (see rewrite()).
"""
import glob, os, re, shutil, subprocess, sys

target = os.path.abspath(sys.argv[1])
app = os.path.dirname(os.path.abspath(__file__))
root = os.path.dirname(app)
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
app_res = os.path.join(root, "src/main/res")
aars = sorted(glob.glob(os.path.join(root, "android-deps/target/aar/*")))
work = os.path.join(target, "res-link")
shutil.rmtree(work, ignore_errors=True)

def copy_tree(src, dst):
    for dirpath, _, files in os.walk(src):
        for f in files:
            s = os.path.join(dirpath, f)
            rel = os.path.relpath(s, src)
            d = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)

folders = []
if os.path.isdir(app_res):
    folders.append(("app", app_res))
folders += [(os.path.basename(a), os.path.join(a, "res")) for a in aars if os.path.isdir(os.path.join(a, "res"))]

macros = {}
for _, res in folders:
    for f in glob.glob(os.path.join(res, "values*/*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()

def rewrite(path, folder_type):
    text = open(path, encoding="utf-8").read()
    new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    if folder_type.startswith("values"):
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
    elif folder_type.split("-")[0] in ("layout", "xml", "menu", "navigation"):
        new = re.sub(r'="@id/', '="@+id/', new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)

args = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest, "-I", os.path.join(target, "android-link.jar"),
        "-F", os.path.join(target, "resources.ap_"), "-J", os.path.join(target, "aapt-r"),
        "--output-text-symbols", os.path.join(target, "aapt-r")]
for name, res in folders:
    dst = os.path.join(work, name)
    copy_tree(res, dst)
    if not os.path.isdir(dst):
        continue
    for sub in os.listdir(dst):
        if sub.startswith("navigation"):
            # aapt 1 knows no res/navigation: each graph goes to xml/ under an alias of type navigation
            os.makedirs(os.path.join(dst, "xml"), exist_ok=True)
            os.makedirs(os.path.join(dst, "values"), exist_ok=True)
            aliases = []
            for f in os.listdir(os.path.join(dst, sub)):
                n = f[:-4]
                os.rename(os.path.join(dst, sub, f), os.path.join(dst, "xml", "navigation__" + f))
                aliases.append(f'    <item type="navigation" name="{n}">@xml/navigation__{n}</item>')
            os.rmdir(os.path.join(dst, sub))
            with open(os.path.join(dst, "values", "navigation_aliases.xml"), "w") as out:
                out.write("<resources>\n" + "\n".join(aliases) + "\n</resources>\n")
    for dirpath, _, files in os.walk(dst):
        for f in files:
            if f.endswith(".xml"):
                rewrite(os.path.join(dirpath, f), os.path.basename(dirpath))
    args += ["-S", dst]
os.makedirs(os.path.join(target, "aapt-r"), exist_ok=True)
subprocess.run(args, check=True)

# The library packages' R classes: each AAR's own R.txt symbols, with the ids of the linked table.
linked = {}
arrays = {}
for line in open(os.path.join(target, "aapt-r", "R.txt")):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    linked[(typ, name)] = (kind, value)
packages = {}
for a in aars:
    rtxt, man = os.path.join(a, "R.txt"), os.path.join(a, "AndroidManifest.xml")
    if not (os.path.exists(rtxt) and os.path.exists(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read()).group(1)
    syms = packages.setdefault(pkg, {})
    for line in open(rtxt):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in linked:
            syms[(parts[1], parts[2])] = linked[(parts[1], parts[2])]
out_root = os.path.join(target, "generated-sources", "r")
shutil.rmtree(out_root, ignore_errors=True)
for pkg, syms in packages.items():
    if not syms:
        continue
    types = {}
    for (typ, name), (kind, value) in sorted(syms.items()):
        types.setdefault(typ, []).append((kind, name, value))
    lines = [f"package {pkg};", "", "public final class R {"]
    for typ, entries in types.items():
        lines.append(f"    public static final class {typ} {{")
        for kind, name, value in entries:
            if kind == "int[]":
                lines.append(f"        public static int[] {name} = {value.replace('{', '{ ')};")
            else:
                lines.append(f"        public static int {name} = {value};")
        lines.append("    }")
    lines.append("}")
    d = os.path.join(out_root, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
    out.write(f"android_merged_manifest={manifest}\n")
    out.write("android_custom_package=com.brivofen.evoucher.change\n")
